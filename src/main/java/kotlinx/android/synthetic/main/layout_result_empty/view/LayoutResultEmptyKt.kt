package kotlinx.android.synthetic.main.layout_result_empty.view
