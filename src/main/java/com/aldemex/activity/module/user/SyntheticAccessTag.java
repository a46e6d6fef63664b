package com.aldemex.activity.module.user;

/**
 * Empty marker type whose only role is to select the UserModel constructor overload that takes it.
 */
public final class SyntheticAccessTag
{

}
