package kotlinx.android.synthetic.main.activity_arrange.view
