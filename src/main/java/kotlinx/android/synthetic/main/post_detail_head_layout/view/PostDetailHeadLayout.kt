package kotlinx.android.synthetic.main.post_detail_head_layout.view
