/*
 * Declares only two private argument-key constants, used nowhere in this file.
 */
package com.dratalio.zsyte.xxx.ui.fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
