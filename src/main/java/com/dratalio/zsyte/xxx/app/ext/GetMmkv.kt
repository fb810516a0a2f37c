package com.dratalio.zsyte.xxx.app.ext

import com.tencent.mmkv.MMKV

/** 默认的 MMKV 存储（与 mmkv 分在两个文件，否则 JVM 方法名 getMmkv 冲突） */
fun getMmkv(): MMKV = MMKV.defaultMMKV()
