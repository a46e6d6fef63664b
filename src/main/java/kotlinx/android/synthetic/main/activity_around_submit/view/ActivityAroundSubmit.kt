package kotlinx.android.synthetic.main.activity_around_submit.view
