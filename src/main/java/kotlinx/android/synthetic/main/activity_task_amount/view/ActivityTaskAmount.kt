package kotlinx.android.synthetic.main.activity_task_amount.view
