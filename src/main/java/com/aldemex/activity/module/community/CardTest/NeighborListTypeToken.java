/*
 * Gson TypeToken subclass that keeps List<Neighbor> as a full generic type despite erasure.
 */
package com.aldemex.activity.module.community.CardTest;

import com.google.gson.reflect.TypeToken;
import com.aldemex.activity.module.community.model.response.Neighbor;

import java.util.List;

class NeighborListTypeToken extends TypeToken<List<Neighbor>> {
}
