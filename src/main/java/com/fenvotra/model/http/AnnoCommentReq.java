/*
 * Builds the request body for adding a comment to an announcement. It holds a new header with
 * function id addAnnoComment and an AnnoCommentParameter with the announcement id, the comment
 * text, and the sending and receiving user ids.
 */
package com.fenvotra.model.http;

public class AnnoCommentReq extends BaseReqModel {
    private AnnoCommentParameter parameter;

    public AnnoCommentReq(String userID, String annoId, String toUserId, String content) {
        head = new HeadReq();
        head.setFunctionid("addAnnoComment");
        parameter = new AnnoCommentParameter(userID, annoId, toUserId, content);
    }

    public AnnoCommentParameter getParameter() {
        return parameter;
    }

    public void setParameter(AnnoCommentParameter parameter) {
        this.parameter = parameter;
    }

    public class AnnoCommentParameter {
        private String annoId;
        private String content;
        private String toUserId;
        private String fromUserId;

        /**
         * The first argument, userID, becomes fromUserId. The argument order differs from the
         * field order, so check positions when calling.
         */
        public AnnoCommentParameter(String userID, String annoId, String toUserId, String content) {
            this.annoId = annoId;
            this.content = content;
            this.toUserId = toUserId;
            this.fromUserId = userID;
        }


        public String getAnnoId() {
            return annoId;
        }

        public void setAnnoId(String annoId) {
            this.annoId = annoId;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
