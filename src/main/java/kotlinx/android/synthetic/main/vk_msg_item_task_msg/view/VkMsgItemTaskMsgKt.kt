package kotlinx.android.synthetic.main.vk_msg_item_task_msg.view
