/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.aldemex.activity.module.user.mine;

public final class MineMarkerThree {}
