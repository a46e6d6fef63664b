/*
 * Carries one group member as an immutable ResultEntity that wraps an immutable UserEntity. Each
 * is built through a constructor that sets every field, and every field is final, so a member
 * cannot change after creation; the outer class only groups the two.
 */
package com.aldemex.activity.model.oldResponse;

/**
 * A group's member as the IM store takes it: the name shown in the group, a role and the user.
 */
public class GetGroupMemberResponse {

    public static class ResultEntity {
        private final String displayName;
        private final int role;
        private final String createdAt;
        private final UserEntity user;

        /**
         * Takes the values as given, without checking for null.
         */
        public ResultEntity(String displayName, int role, String createdAt, UserEntity user) {
            this.displayName = displayName;
            this.role = role;
            this.createdAt = createdAt;
            this.user = user;
        }

        public String getDisplayName() {
            return displayName;
        }

        public int getRole() {
            return role;
        }

        public UserEntity getUser() {
            return user;
        }

        public static class UserEntity {
            private final String id;
            private final String nickname;
            private final String portraitUri;

            /**
             * id, nickname and portraitUri are stored as passed, with no check for null or empty
             * strings.
             */
            public UserEntity(String id, String nickname, String portraitUri) {
                this.id = id;
                this.nickname = nickname;
                this.portraitUri = portraitUri;
            }

            public String getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPortraitUri() {
                return portraitUri;
            }
        }
    }
}
