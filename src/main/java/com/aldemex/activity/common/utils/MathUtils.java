package com.aldemex.activity.common.utils;

/**
 * 包含常用运算的工具类
 */
class MathUtils {

    public MathUtils() {
    }

    /**
     * natural logarithm.
     */
    public static float log(float f) {
        return (float) Math.log(f);
    }

    /**
     * square root.
     */
    public static float sqrt(float v) {
        return (float) Math.sqrt(v);
    }

    /**
     * 插值算法
     *
     * @param start    起始值
     * @param end      结束值
     * @param fraction 插值比例
     */
    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 gives start and 1 gives end. lerp(10, 20, 0.25) = 12.5.
        return start + (end - start) * fraction;
    }

    public static float inverseLerp(float start, float end, float value) {
        // This reverses lerp: inverseLerp(10, 20, 12.5) = 0.25. When start equals end it divides
        // by zero and gives infinity or NaN.
        return (value - start) / (end - start);
    }
}
