/*
 * Declares an empty class with no members or state.
 */
package com.aldemex.activity.module.newHome.die

class AssetsViewHelper{



}
