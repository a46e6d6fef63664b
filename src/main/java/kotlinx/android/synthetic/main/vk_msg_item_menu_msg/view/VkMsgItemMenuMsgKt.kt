package kotlinx.android.synthetic.main.vk_msg_item_menu_msg.view
