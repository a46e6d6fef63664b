/*
 * Holds one car's parking bills and carries them between Android components as a Parcelable: a
 * temporary-parking fee, a list of monthly-card bills, a list of prepaid-parking bills, the car id
 * and two status flags. MonthlyBillBean and PrepayBill both implement CarBillType, a
 * MultiItemEntity, and return MONTH or PREPAY from getItemType, so a multi-item list adapter can
 * put both kinds in one list and tell the rows apart. Every Parcelable class here writes its
 * fields in a fixed order, and its Parcel constructor must read them back in exactly that order.
 * Nested lists are rebuilt through the CREATOR of their element class.
 */
package com.aldemex.activity.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level bill container for one car; the bill lists are built from the nested bean classes
 * below.
 */
public class CarBills implements Parcelable {

    /**
     * Item-type code returned by MonthlyBillBean.getItemType.
     */
    public static final int MONTH = 1;
    /**
     * Item-type code returned by PrepayBill.getItemType.
     */
    public static final int PREPAY = 2;
    /**
     * This field is not part of the parcel layout, so a CarBills rebuilt from a Parcel always has
     * 0 here.
     */
    private int                type           = 0;

    private int                carId;
    /**
     * Sent with writeSerializable, so CarParkingFee has to implement Serializable, and the read
     * side casts the result back.
     */
    private CarParkingFee      temp_bill;//临时停车缴费
    private List<MonthlyBillBean>    monthly_bill;//月租缴费
    /**
     * Sent as a single byte, 1 for true and 0 for false.
     */
    private boolean            has_failed_request;
    private boolean            monthly_card_not_open;//月租卡未开通
    private List<PrepayBill> prepay_bill;// 停车预缴

    /**
     * Marker that joins MultiItemEntity to the bill beans so that monthly and prepay bills can
     * share one adapter list keyed by getItemType.
     */
    public interface CarBillType extends MultiItemEntity {
    }

    public int getCarId() {
        return carId;
    }

    public List<MonthlyBillBean> getMonthly_bill() {
        return monthly_bill;
    }

    public List<PrepayBill> getPrepay_bill() {
        return prepay_bill;
    }

    public CarParkingFee getTemp_bill() {
        return temp_bill;
    }

    public boolean isHas_failed_request() {
        return has_failed_request;
    }

    public boolean isMonthly_card_not_open() {
        return monthly_card_not_open;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setHas_failed_request(boolean has_failed_request) {
        this.has_failed_request = has_failed_request;
    }

    public void setMonthly_bill(List<MonthlyBillBean> monthly_bill) {
        this.monthly_bill = monthly_bill;
    }

    public void setMonthly_card_not_open(boolean monthly_card_not_open) {
        this.monthly_card_not_open = monthly_card_not_open;
    }

    public void setTemp_bill(CarParkingFee temp_bill) {
        this.temp_bill = temp_bill;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is temp_bill, monthly_bill, the two flag bytes, prepay_bill, then carId. The
     * Parcel constructor reads these fields in the same sequence, so any new field has to go at
     * the same position on both sides. A null list goes through writeTypedList as length -1 and
     * comes back from createTypedArrayList as null, not as an empty list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(this.temp_bill);
        dest.writeTypedList(this.monthly_bill);
        // The boolean is written as 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.has_failed_request ? (byte) 1 : (byte) 0);
        dest.writeByte(this.monthly_card_not_open ? (byte) 1 : (byte) 0);

        dest.writeTypedList(this.prepay_bill);
        dest.writeInt(this.carId);
    }

    public CarBills() {
    }

    /**
     * Mirrors writeToParcel field for field. Reading out of order would shift every later value,
     * for example taking a flag byte as part of a list length.
     */
    public CarBills(Parcel in) {
        this.temp_bill = (CarParkingFee) in.readSerializable();
        this.monthly_bill = in.createTypedArrayList(MonthlyBillBean.CREATOR);
        this.has_failed_request = in.readByte() != 0;
        this.monthly_card_not_open = in.readByte() != 0;

        this.prepay_bill = in.createTypedArrayList(PrepayBill.CREATOR);
        this.carId = in.readInt();
    }

    /**
     * Android looks up this public static field, named exactly CREATOR, when it unparcels a
     * CarBills or builds an array of them.
     */
    public static final Creator<CarBills> CREATOR = new Creator<CarBills>() {
        @Override
        public CarBills createFromParcel(Parcel source) {
            return new CarBills(source);
        }

        @Override
        public CarBills[] newArray(int size) {
            return new CarBills[size];
        }
    };

    /**
     * One monthly-card bill for a car. It always reports item type MONTH, and it parcels its
     * fourteen fields in declaration order.
     */
    public static class MonthlyBillBean implements Parcelable,CarBillType {
        private String car_number;
        private int                     monthly_fee;
        private String                  end_date;
        private String                  parking_name;
        private String                  type_name;
        private boolean                 is_expired;
        private String                  parking_id;
        private String                  delay_start_date;
        private String                  delay_id;
        private String                  status_name;
        private int                     status_code;
        private String                  status_start_date;
        private String                  status_end_date;
        /**
         * Package options for this card, each parcelled through AvailPackageBean.CREATOR.
         */
        private List<AvailPackageBean> avail_package;


        @Override
        public int getItemType() {
            return CarBills.MONTH;
        }

        public List<AvailPackageBean> getAvail_package() {
            return avail_package;
        }

        public String getCar_number() {
            return car_number;
        }

        public String getDelay_id() {
            return delay_id;
        }

        public String getDelay_start_date() {
            return delay_start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public int getMonthly_fee() {
            return monthly_fee;
        }

        public String getParking_id() {
            return parking_id;
        }

        public String getParking_name() {
            return parking_name;
        }

        public int getStatus_code() {
            return status_code;
        }

        public String getStatus_end_date() {
            return status_end_date;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getStatus_start_date() {
            return status_start_date;
        }

        public String getType_name() {
            return type_name;
        }

        public boolean isIs_expired() {
            return is_expired;
        }

        public void setAvail_package(List<AvailPackageBean> avail_package) {
            this.avail_package = avail_package;
        }

        public void setCar_number(String car_number) {
            this.car_number = car_number;
        }

        public void setDelay_id(String delay_id) {
            this.delay_id = delay_id;
        }

        public void setDelay_start_date(String delay_start_date) {
            this.delay_start_date = delay_start_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public void setIs_expired(boolean is_expired) {
            this.is_expired = is_expired;
        }

        public void setMonthly_fee(int monthly_fee) {
            this.monthly_fee = monthly_fee;
        }

        public void setParking_id(String parking_id) {
            this.parking_id = parking_id;
        }

        public void setParking_name(String parking_name) {
            this.parking_name = parking_name;
        }

        public void setStatus_code(int status_code) {
            this.status_code = status_code;
        }

        public void setStatus_end_date(String status_end_date) {
            this.status_end_date = status_end_date;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setStatus_start_date(String status_start_date) {
            this.status_start_date = status_start_date;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here runs from car_number down to avail_package and is matched one for one by
         * the Parcel constructor below. Strings may be null, because writeString and readString
         * carry null through.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.car_number);
            dest.writeInt(this.monthly_fee);
            dest.writeString(this.end_date);
            dest.writeString(this.parking_name);
            dest.writeString(this.type_name);
            // is_expired is sent as a 1 or 0 byte, and the reader tests it against 0.
            dest.writeByte(this.is_expired ? (byte) 1 : (byte) 0);
            dest.writeString(this.parking_id);
            dest.writeString(this.delay_start_date);
            dest.writeString(this.delay_id);
            dest.writeString(this.status_name);
            dest.writeInt(this.status_code);
            dest.writeString(this.status_start_date);
            dest.writeString(this.status_end_date);
            dest.writeTypedList(this.avail_package);
        }

        public MonthlyBillBean() {
        }

        /**
         * Reads the fields in the same order writeToParcel wrote them. The avail_package list
         * comes back as null if null was written.
         */
        public MonthlyBillBean(Parcel in) {
            this.car_number = in.readString();
            this.monthly_fee = in.readInt();
            this.end_date = in.readString();
            this.parking_name = in.readString();
            this.type_name = in.readString();
            this.is_expired = in.readByte() != 0;
            this.parking_id = in.readString();
            this.delay_start_date = in.readString();
            this.delay_id = in.readString();
            this.status_name = in.readString();
            this.status_code = in.readInt();
            this.status_start_date = in.readString();
            this.status_end_date = in.readString();
            this.avail_package = in.createTypedArrayList(AvailPackageBean.CREATOR);
        }

        public static final Creator<MonthlyBillBean> CREATOR = new Creator<MonthlyBillBean>() {
            @Override
            public MonthlyBillBean createFromParcel(Parcel source) {
                return new MonthlyBillBean(source);
            }

            @Override
            public MonthlyBillBean[] newArray(int size) {
                return new MonthlyBillBean[size];
            }
        };

        /**
         * One package option for a monthly card: a range, an expiry date and a fee. It is
         * parcelled as two strings followed by an int.
         */
        public static class AvailPackageBean implements Parcelable {

            private String range;
            private String expire_date;
            private  int fee;


            public String getExpire_date() {
                return expire_date;
            }

            public int getFee() {
                return fee;
            }

            public String getRange() {
                return range;
            }

            public void setExpire_date(String expire_date) {
                this.expire_date = expire_date;
            }

            public void setFee(int fee) {
                this.fee = fee;
            }

            public void setRange(String range) {
                this.range = range;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes range, expire_date, then fee; the Parcel constructor reads them in that same
             * order.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.range);
                dest.writeString(this.expire_date);
                dest.writeInt(this.fee);
            }

            public AvailPackageBean() {
            }

            public AvailPackageBean(Parcel in) {
                this.range = in.readString();
                this.expire_date = in.readString();
                this.fee = in.readInt();
            }

            public static final Creator<AvailPackageBean> CREATOR = new Creator<AvailPackageBean>() {
                @Override
                public AvailPackageBean createFromParcel(Parcel source) {
                    return new AvailPackageBean(source);
                }

                @Override
                public AvailPackageBean[] newArray(int size) {
                    return new AvailPackageBean[size];
                }
            };
        }
    }


    /**
     * One prepaid-parking record for a car. It always reports item type PREPAY.
     */
    public static class PrepayBill implements CarBillType, Parcelable {
        @SerializedName("car_number")
        private String carNumber;
        @SerializedName("delay_id")
        private String delayId;
        @SerializedName("parking_name")
        private String parkingName;
        @SerializedName("parking_id")
        private String parkingId;
        @SerializedName("deposit_type")
        private String depositType;
        /**
         * The balance is a whole int, and the parcel carries it with writeInt/readInt.
         */
        @SerializedName("balance")
        private int    balance;


        @Override
        public int getItemType() {
            return CarBills.PREPAY;
        }

        public PrepayBill() {
        }

        public int getBalance() {
            return balance;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public String getDelayId() {
            return delayId;
        }

        public String getDepositType() {
            return depositType;
        }

        public String getParkingId() {
            return parkingId;
        }

        public String getParkingName() {
            return parkingName;
        }

        public void setBalance(int balance) {
            this.balance = balance;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public void setDelayId(String delayId) {
            this.delayId = delayId;
        }

        public void setDepositType(String depositType) {
            this.depositType = depositType;
        }

        public void setParkingId(String parkingId) {
            this.parkingId = parkingId;
        }

        public void setParkingName(String parkingName) {
            this.parkingName = parkingName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order is carNumber, delayId, parkingName, parkingId, depositType, balance. The
         * Parcel constructor below reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carNumber);
            dest.writeString(this.delayId);
            dest.writeString(this.parkingName);
            dest.writeString(this.parkingId);
            dest.writeString(this.depositType);
            dest.writeInt(this.balance);
        }

        /**
         * Mirrors writeToParcel, reading five strings and then the int balance.
         */
        public PrepayBill(Parcel in) {
            this.carNumber = in.readString();
            this.delayId = in.readString();
            this.parkingName = in.readString();
            this.parkingId = in.readString();
            this.depositType = in.readString();
            this.balance = in.readInt();
        }

        public static final Creator<PrepayBill> CREATOR = new Creator<PrepayBill>() {
            @Override
            public PrepayBill createFromParcel(Parcel source) {
                return new PrepayBill(source);
            }

            @Override
            public PrepayBill[] newArray(int size) {
                return new PrepayBill[size];
            }
        };
    }
}
