package kotlinx.android.synthetic.main.card_comment_item.view
