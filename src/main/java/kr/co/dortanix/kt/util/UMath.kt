package kr.co.dortanix.kt.util

class UMath {

    /**
     * A num of zero always gives 0. A negative num gives values from num+1 up to 0.
     */
    companion object {
        // Random integer in [0, num)
        fun getRandomNum(num: Int): Int = (Math.random() * num).toInt()
    }
}
