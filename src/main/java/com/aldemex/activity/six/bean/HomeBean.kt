/*
 * Declares an empty class with no properties, constructor parameters or behaviour.
 */
package com.aldemex.activity.six.bean

class HomeBean
