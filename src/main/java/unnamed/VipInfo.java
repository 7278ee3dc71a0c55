package unnamed;

/** Membership, stored locally. Billing is a stand-in: no deadline (unpaid) unless a test sets one. */
public final class VipInfo {
    public static String getVipMemberDeadline() {
        return UserInfo.store().getString("vip_deadline", "");
    }

    /** For tests only. */
    public static void setVipMemberDeadline(String deadline) {
        UserInfo.store().putString("vip_deadline", deadline);
    }
}
