// Stand-in for RongCloud IM kit's Event (io.rong.imkit.model; RongCloud repository only): the
// events the kit posts.
package io.rong.imkit.model;

import io.rong.imlib.model.Message;

public class Event {
    public static class FileMessageEvent {
        private Message message;

        public FileMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }

    public static class OnReceiveMessageEvent {
        private Message message;

        public OnReceiveMessageEvent(Message message) {
            this.message = message;
        }

        public Message getMessage() {
            return message;
        }
    }
}
