package com.aldemex.activity.model.oldResponse;

/**
 * Answer to the profile update (avatar, name, email); callers only check the call's success, so it carries no fields.
 */
public class PutMineModifyInfoResponse {
}
