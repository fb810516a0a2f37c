package com.dratalio.zsyte.xxx.ui.viewmodel

import rxhttp.wrapper.entity.Progress

// Default progress callback: ignores progress updates
val downLoadProgressListener: (Progress) -> Unit = {

}
