package kotlinx.android.synthetic.main.block_service_card_num.view
