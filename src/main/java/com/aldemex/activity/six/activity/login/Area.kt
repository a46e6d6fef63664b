package com.aldemex.activity.six.activity.login

/**
 * Immutable pair of an area and a name, stored as given.
 */
class Area(private val area: String, private val name: String) {
    /**
     * @return the area
     */
    fun getArea(): String {
        return area
    }

    /**
     * @return the name
     */
    fun getName(): String {
        return name
    }
}
