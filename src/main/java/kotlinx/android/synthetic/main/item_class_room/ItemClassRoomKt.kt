package kotlinx.android.synthetic.main.item_class_room
