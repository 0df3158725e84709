package belnomex;

/**
 * Builds the requests sent to the TrueGuide server. A request is a query followed by its
 * parameter values; tlvStr holds each part as its length in four digits, then its text.
 */
public class TGReceptionTLV {

    public TGReceptionGlobal glbObj = null;

    public void setTlv(int req) {
        if (req == 48) {
            // transactions of the fee record glbObj.patient_fees_id
            this.glbObj.req_type = req;
            this.glbObj.tlvStr = tlv("select transdate as \"ttransactiontbl.1_transdate\","
                    + " paid as \"ttransactiontbl.2_paid\","
                    + " transmood as \"ttransactiontbl.3_transmood\","
                    + " checkno as \"ttransactiontbl.4_checkno\","
                    + " checkdate as \"ttransactiontbl.5_checkdate\","
                    + " ddno as \"ttransactiontbl.6_ddno\","
                    + " dddate as \"ttransactiontbl.7_dddate\","
                    + " bankname as \"ttransactiontbl.8_bankname\","
                    + " chalanno as \"ttransactiontbl.9_chalanno\","
                    + " accountno as \"ttransactiontbl.9a_accountno\","
                    + " ifsccode as \"ttransactiontbl.9b_ifsccode\","
                    + " remark as \"ttransactiontbl.9c_remark\","
                    + " patientid as \"ttransactiontbl.9d_patientid\","
                    + " patientusrid as \"ttransactiontbl.9e_patientusrid\""
                    + " from ttransactiontbl where patientfeesid=?")
                    + tlv(this.glbObj.patient_fees_id);
        }
    }

    private static String tlv(String text) {
        return String.format("%04d", text.length()) + text;
    }
}
