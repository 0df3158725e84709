/*
 * Holds the public fields that carry state between the reception objects. TGReceptionTLV reads
 * patient_fees_id and writes req_type and tlvStr, and the report library reads the single values
 * and lists and stores fetched columns in the list fields. Every field starts null, or 0 for
 * req_type, until someone sets it. The lists within one group are parallel: index i of each
 * describes the same row, so they are set together with equal lengths.
 */
package belnomex;

import java.util.List;

/**
 * The values shared by the reception screens. The reception program fills them, TGReceptionTLV
 * builds requests from them, and Reception_ReportsLib prints them and stores fetched lists here.
 */
public class TGReceptionGlobal {

    public String hospid;
    public String hospname;
    public String sysDate;
    public String sysTime;

    // request built by TGReceptionTLV.setTlv
    public int req_type;
    /**
     * Holds the query followed by patient_fees_id, each prefixed by its length in four digits; a
     * fee id "1" is appended as "00011".
     */
    public String tlvStr;

    // patient list
    public List<String> patient_id_lst;
    public List<String> patient_fname_lst;
    public List<String> patient_contactno_lst;
    public List<String> patient_email_lst;
    public List<String> patient_adhaarno_lst;
    /**
     * The transaction fetch also fills patient_id_lst and patient_usrid_lst from its patientid and
     * patientusrid columns, which replaces the patient list's values.
     */
    public List<String> patient_usrid_lst;
    public List<String> patient_vistdate_lst;
    public List<String> patient_routine_lst;
    public List<String> patient_dept_lst;
    public List<String> patient_peraddress_lst;

    // patient card
    public String ctrl_patient_fname;
    public String patientid_ctrlpnl;
    public String patient_age_cur;
    public String patient_gender_cur;
    public String patient_peraddress_cur;
    public String pt_validity_start_period_cur;
    public String pt_validity_end_period_cur;

    // transactions of one fee record
    public List<String> trans_date_lst;
    /**
     * Filled by the fetch with one text entry per transaction row of the fee record; a paid value
     * comes back as "2000.00".
     */
    public List<String> current_paid_amt_lst;
    public List<String> trans_mode_lst;
    public List<String> check_no_lst;
    public List<String> check_date_lst;
    public List<String> dd_no_lst;
    public List<String> dd_date_lst;
    public List<String> bank_name_lst;
    public List<String> challan_no_lst;
    public List<String> acc_no_lst;
    public List<String> ifsc_code_lst;
    public List<String> remark_lst;

    // one transaction
    public String transdate_cur;
    public String current_paid_amt_cur;
    public String trans_mode_cur;
    public String check_no_cur;
    public String check_date_cur;
    public String dd_no_cur;
    public String dd_date_cur;
    public String bank_name_cur;
    public String challan_no_cur;
    public String acc_no_cur;
    public String ifsc_code_cur;
    public String remark_cur;

    // fee records
    public String patient_fees_id;
    /**
     * Parallel fee-record lists. The full history report pairs each id with that record's
     * transactions; an id without transactions still gets its summary row.
     */
    public List<String> patient_fees_id_lst;
    public List<String> build_date_lst;
    public List<String> total_amt_lst;
    public List<String> paid_amt_lst;
    public List<String> balance_amt_lst;

    // one fee record
    public String build_date;
    /**
     * Values for a single fee record, read by the single-balance and balance-and-transaction
     * reports.
     */
    public String total_amt;
    public String paid_amt;
    public String bal_amt;
}
