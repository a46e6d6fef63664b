package kotlinx.android.synthetic.main.vk_msg_item_emotion_msg.view
