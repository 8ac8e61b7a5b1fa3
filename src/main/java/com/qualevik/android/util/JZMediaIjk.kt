package com.qualevik.android.util

import cn.jzvd.JZMediaInterface
import cn.jzvd.Jzvd

/**
 * The media engine the app's video players are set up with (JzvdStd.setMediaInterface); the
 * player makes one through this (Jzvd) constructor when playback starts. No decoder library is
 * served here, so it keeps JZMediaInterface's start, pause, resume and release hooks as they are.
 */
class JZMediaIjk(jzvd: Jzvd) : JZMediaInterface(jzvd)
