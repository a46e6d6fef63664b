/*
 * Runnable that passes a stored result object to a callback's onSuccess when run.
 */
package com.aldemex.activity.module.im.rc;

class SuccessNotifier implements Runnable {

        VkUserInfoManager.ResultCallback callback;
        Object result;

        @Override
        public void run() {
            callback.onSuccess(result);
        }
    }
