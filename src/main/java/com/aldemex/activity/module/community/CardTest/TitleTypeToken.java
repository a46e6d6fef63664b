/*
 * Gson TypeToken subclass that captures the Title type.
 */
package com.aldemex.activity.module.community.CardTest;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.module.community.CardTest.data.Title;

class TitleTypeToken extends TypeToken<Title> {
}
