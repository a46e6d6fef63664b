package kotlinx.android.synthetic.main.item_file_iniput.view
