package kotlinx.android.synthetic.main.activity_test.view
