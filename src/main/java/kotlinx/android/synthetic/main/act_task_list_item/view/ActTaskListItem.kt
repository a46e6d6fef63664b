package kotlinx.android.synthetic.main.act_task_list_item.view
