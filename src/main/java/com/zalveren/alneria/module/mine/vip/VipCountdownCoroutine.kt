package com.zalveren.alneria.module.mine.vip

import kotlinx.coroutines.delay

import kotlin.random.Random

/**
 * Loops until its coroutine is cancelled, each time subtracting the delay just waited from
 * countDown. For example, 600000 after a 30 ms wait becomes 599970.
 */
suspend fun VipViewModel.vipCountdown() {
    var randomDelay = Random.nextLong(10, 50)
    delay(randomDelay)
    while (true) {
        // Throws if countDown was never given a value.
        val countdownValue = countDown.value!!
        val reducedTime = countdownValue - randomDelay
        val hasFinished = reducedTime <= 0L
        // once the countdown runs out it starts again just under one hour
        countDown.value = if (hasFinished) 3599999L else reducedTime
        val nextDelay = Random.nextLong(10, 50)
        delay(nextDelay)
        randomDelay = nextDelay
    }
}
