package com.aldemex.activity.model.oldResponse;

/**
 * IM info of a user (api users/{user_id} im); callers only check that it came back.
 */
public class IMAvatarInfor {
}
