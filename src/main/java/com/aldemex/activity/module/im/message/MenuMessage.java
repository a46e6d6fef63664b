/*
 * Message content with a title, a list of title/route menu items, an extra string and optional
 * sender user info. It converts to UTF-8 JSON through encode and back through the byte[]
 * constructor. It also goes into a Parcel through writeToParcel and back through the Parcel
 * constructor. Each pair must handle fields in the same order, and only the title is
 * emoji-converted before encoding.
 */
package com.aldemex.activity.module.im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.aldemex.activity.R;
import com.aldemex.libvanke.im.IMessageInfo;
import com.aldemex.libvanke.util.Logger;

import io.rong.common.ParcelUtils;
import io.rong.imkit.RongContext;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "VK:MenuMsg", flag = 3)
public class MenuMessage extends MessageContent implements Parcelable, IMessageInfo {

    private String title;
    private List<MenuItem> menu;
    private String extra = "";

    /**
     * Reads in the order writeToParcel writes: title, the menu list through MenuItem.CREATOR,
     * extra, then user info. The menu field has no initializer, so the list is always created here
     * before readTypedList fills it.
     */
    protected MenuMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        if (menu == null) {
            menu = new ArrayList<>(1);
        }
        in.readTypedList(menu, MenuItem.CREATOR);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Keeps the caller's list as is. The menu must not be null, since encode loops over it without
     * a check.
     */
    public MenuMessage(String title, List<MenuItem> menu) {
        this.title = title;
        this.menu = menu;
    }

    /**
     * Decodes with the platform default charset, while encode writes UTF-8. A missing "menu" array
     * leaves the menu empty.
     */
    public MenuMessage(byte[] data) {
        String jsonStr = new String(data);

        try {
            // If the text is not a JSON object, the exception is logged; title and menu stay null,
            // and extra keeps its empty-string default.
            JSONObject jsonObject = new JSONObject(jsonStr);
            this.title = jsonObject.optString("title");
            JSONArray jsonArray = jsonObject.optJSONArray("menu");
            // Creating the list before the loop means a missing or empty "menu" array gives an
            // empty menu. Item fields read through optString become "" when absent.
            menu = new ArrayList<>(1);
            for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                menu.add(MenuItem.obtain(object.optString("title"), object.optString("route")));
            }
            this.extra = jsonObject.optString("extra");
            if (jsonObject.has("user")) {
                setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (JSONException e) {
            Logger.error("JSONException", e.getMessage());
        }
    }

    public static MenuMessage obtain(String title, List<MenuItem> menu) {
        return new MenuMessage(title, menu);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // A null title is left out by put, so after a JSON round trip it comes back as "".
            // Item titles and routes go out unconverted.
            jsonObject.put("title", getExpression(getTitle()));
            JSONArray array = new JSONArray();
            for (MenuItem item : menu) {
                JSONObject object = new JSONObject();
                object.put("title", item.title);
                object.put("route", item.route);
                array.put(object);
            }
            jsonObject.put("menu", array);
            jsonObject.put("extra", getExtra());
            if (getJSONUserInfo() != null) {
                jsonObject.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Logger.error("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 is unavailable. A JSONException above still lets the partly filled
        // object be encoded.
        return new byte[0];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        dest.writeTypedList(menu);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 表情转换
     */
    private String getExpression(String msg) {
        // Replaces each "[/uHEX]" token with the character for that hex code point and keeps all
        // other text. For example, "Hi[/u41]" captures "41", and 0x41 = 65 gives "HiA".
        // quoteReplacement keeps a "$" or backslash in the output literal. Null in gives null out.
        if (msg == null) {
            return null;
        }
        Pattern pattern = Pattern.compile("\\[/u([0-9A-Fa-f]+)\\]");
        Matcher matcher = pattern.matcher(msg);

        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, Matcher.quoteReplacement(toExpressionChar(matcher.group(1))));
        }
        matcher.appendTail(sb);

        Logger.debug("getExpression--", sb.toString());
        return sb.toString();
    }

    private String toExpressionChar(String code) {
        // Code points above 0xFFFF become two chars (a surrogate pair). A code above 0x10FFFF
        // makes toChars throw IllegalArgumentException, and one past int range makes parseInt
        // throw NumberFormatException. Neither is a JSONException, so both propagate out of
        // encode.
        int unicode = Integer.parseInt(code, 16);
        return String.valueOf(Character.toChars(unicode));
    }

    public static final Creator<MenuMessage> CREATOR = new Creator<MenuMessage>() {
        @Override
        public MenuMessage createFromParcel(Parcel in) {
            return new MenuMessage(in);
        }

        @Override
        public MenuMessage[] newArray(int size) {
            return new MenuMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<MenuItem> getMenu() {
        return menu;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Title and route are written and read in that order; obtain is the only public way to build
     * one, as the two-argument constructor is private.
     */
    public static class MenuItem implements Parcelable{
        public String title;
        public String route;

        private MenuItem(String title, String route) {
            this.title = title;
            this.route = route;
        }

        protected MenuItem(Parcel in) {
            title = ParcelUtils.readFromParcel(in);
            route = ParcelUtils.readFromParcel(in);
        }

        public static MenuItem obtain(String title, String route) {
            return new MenuItem(title, route);
        }

        public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
            @Override
            public MenuItem createFromParcel(Parcel in) {
                return new MenuItem(in);
            }

            @Override
            public MenuItem[] newArray(int size) {
                return new MenuItem[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            ParcelUtils.writeToParcel(dest, title);
            ParcelUtils.writeToParcel(dest, route);
        }
    }

    @Override
    public List<String> getSearchableWord() {
        List<String> list = new ArrayList<>(1);
        if (title != null) {
            list.add(title);
        }
        if (menu != null) {
            for (MenuItem item : menu) {
                list.add(item.title);
            }
        }
        return list;
    }

    @Override
    public String getContentSummary() {
        String s = RongContext.getInstance().getResources().getString(R.string.rc_message_content_rich_text);
        if (title != null) {
            s += title;
        }
        return s;
    }
}
