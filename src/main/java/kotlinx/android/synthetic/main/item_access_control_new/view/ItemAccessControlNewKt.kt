package kotlinx.android.synthetic.main.item_access_control_new.view
