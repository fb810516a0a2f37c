/*
 * Default progress listener that discards every progress update it is given.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

import rxhttp.wrapper.entity.Progress

val UPLOAD_PROGRESS_LISTENER:(Progress)->Unit = {}
