// Stand-in for the Youzan shop SDK's member info (absent vendor SDK; shrunk name `e`): called members only.
// d: user id, a(String): avatar, a(int): gender (1 male, 2 female), b: nickname, c: phone, e: full name.
package com.youzan.sdk;

public class e {
    public String userId;
    public String avatar;
    public int gender;
    public String nickname;
    public String telephone;
    public String name;

    public void d(String userId) { this.userId = userId; }
    public void a(String avatar) { this.avatar = avatar; }
    public void a(int gender) { this.gender = gender; }
    public void b(String nickname) { this.nickname = nickname; }
    public void c(String telephone) { this.telephone = telephone; }
    public void e(String name) { this.name = name; }
}
