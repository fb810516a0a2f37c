/*
 * Default upload error handler that ignores any throwable it receives.
 */
package com.dratalio.zsyte.xxx.ui.viewmodel

val UPLOAD_ERROR_LISTENER:(Throwable)->Unit = {}
