package com.dratalio.zsyte.xxx.app.ext

import com.tencent.mmkv.MMKV

/** 默认的 MMKV 存储 */
val mmkv: MMKV get() = MMKV.defaultMMKV()
