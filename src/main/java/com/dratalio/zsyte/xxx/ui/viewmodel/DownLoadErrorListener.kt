package com.dratalio.zsyte.xxx.ui.viewmodel

// Default error callback: ignores download errors
val downLoadErrorListener: (Throwable) -> Unit = {

}
