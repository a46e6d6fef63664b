/*
 * Runnable that passes a stored failure message to a callback's onFailure when run.
 */
package com.aldemex.activity.module.im.rc;

class FailureNotifier implements Runnable {

        String message;
        VkUserInfoManager.ResultCallback callback;

        @Override
        public void run() {
            callback.onFailure(message);
        }
    }
