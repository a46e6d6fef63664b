/*
 * Handles a tag-list response by filling the detail activity's tag row. Both result and activity
 * must be assigned before the response arrives, or reading them throws. With data, it keeps the
 * names of tags whose id equals the bound post's tag id, shows the row and sets those names. With
 * no data, it hides the row. Its load type is 2, and failures are ignored.
 */
package com.aldemex.activity.module.community

import android.view.View
import com.aldemex.activity.common.net.RxSubscriber
import com.aldemex.activity.model.oldResponse.CommunityPostDetailResponse
import com.aldemex.activity.model.oldResponse.TagResponse
import com.aldemex.libvanke.net.HttpResultNew

class PostTagsSubscriber : RxSubscriber<HttpResultNew<List<TagResponse.Tag>>>() {
  lateinit var result: CommunityPostDetailResponse.Result;
  lateinit var activity: CommunityPostDetailActivity


  override fun getLoadType(): Int {
    return 2
  }

  override fun onFail(e: Throwable) {

  }

  override fun onSuccess(result: HttpResultNew<List<TagResponse.Tag>>?) {
    if (result != null && result.getData() != null) {

      val tags = result.getData();

      val list: MutableList<String> = ArrayList()
      for (i in 0 until tags.size) {
        if (this.result.tag.id == tags[i].id) {

          list.add(tags[i].name)
        }
      }
      activity.tagGroup.setVisibility(View.VISIBLE);
      activity.tagGroup.setTags(list)

    } else {
      activity.tagGroup.setVisibility(View.GONE);
    }
  }


}
