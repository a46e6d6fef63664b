package kotlinx.android.synthetic.main.activity_bank_card
