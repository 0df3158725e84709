/*
 * Wires one TGReceptionGlobal into a TGReceptionTLV and a Reception_ReportsLib, fills it with a
 * patient card, one transaction, two fee records and a patient list, then fetches fee record 1's
 * transactions and writes the eight HTML reports, printing what each create call returns. The
 * global object is the only link between the pieces: the request builder reads patient_fees_id
 * from it, and the reports read their lists and single values from it. Each report is deleted
 * before it is created, so a file from an earlier run is not reused.
 */
import java.util.List;

import belnomex.Reception_ReportsLib;
import belnomex.TGReceptionGlobal;
import belnomex.TGReceptionTLV;
import trueguidelibrary.TrueGuideLibrary;

/**
 * Does the reception program's part: joins the objects, fills glbObj, fetches fee record 1's
 * transactions from the server (system property trueguide.db) and builds all eight reports.
 */
public class ReportsExample {

    public static void main(String[] args) throws Exception {
        // Both the request builder and the report library get this same instance, so a value set
        // here is seen by both.
        TGReceptionGlobal glbObj = new TGReceptionGlobal();
        TGReceptionTLV tlvObj = new TGReceptionTLV();
        tlvObj.glbObj = glbObj;
        Reception_ReportsLib reports = new Reception_ReportsLib();
        reports.glbObj = glbObj;
        reports.tlvObj = tlvObj;
        // log sends the request during the fetch, and TrueGuideLibrary sets error code 101 when
        // the trueguide.db system property is unset, so the property must name a reachable
        // database before the fetch.
        reports.log = new TrueGuideLibrary();

        glbObj.hospid = "H1";
        glbObj.hospname = "City Care Hospital";

        glbObj.ctrl_patient_fname = "Asha Rao";
        glbObj.patientid_ctrlpnl = "101";
        glbObj.patient_age_cur = "34";
        glbObj.patient_gender_cur = "Female";
        glbObj.patient_peraddress_cur = "12 Lake Road, Pune";
        glbObj.pt_validity_start_period_cur = "2026-11-01";
        glbObj.pt_validity_end_period_cur = "2027-10-31";

        // These single-transaction values feed only the single-transaction report; with mode
        // "Cheque", the check date is the date the report is expected to show.
        glbObj.transdate_cur = "2026-11-02";
        glbObj.current_paid_amt_cur = "3000.00";
        glbObj.trans_mode_cur = "Cheque";
        glbObj.check_no_cur = "451207";
        glbObj.check_date_cur = "2026-11-01";
        glbObj.dd_no_cur = "-";
        glbObj.dd_date_cur = "-";
        glbObj.bank_name_cur = "State Bank";
        glbObj.challan_no_cur = "-";
        glbObj.acc_no_cur = "-";
        glbObj.ifsc_code_cur = "SBIN0001234";
        glbObj.remark_cur = "-";

        // The five fee-record lists are parallel: index i of each describes the same record, so
        // they must have equal lengths. Record "1" is 10000 total, 6000 paid and 4000 balance
        // (10000 - 6000).
        glbObj.patient_fees_id_lst = List.of("1", "2");
        glbObj.build_date_lst = List.of("2026-11-01", "2026-12-08");
        glbObj.total_amt_lst = List.of("10000", "2500");
        glbObj.paid_amt_lst = List.of("6000", "500");
        glbObj.balance_amt_lst = List.of("4000", "2000");
        // The single fee record repeats index 0 of the lists; the single-balance and
        // balance-and-transaction reports read it.
        glbObj.build_date = "2026-11-01";
        glbObj.total_amt = "10000";
        glbObj.paid_amt = "6000";
        glbObj.bal_amt = "4000";

        // TGReceptionTLV.setTlv(48) reads patient_fees_id as the query's parameter, so it must be
        // set before the fetch.
        glbObj.patient_fees_id = "1";
        System.out.println("fetched: " + reports.get_transaction_details_frm_ttransactiontbl());

        // The fetch also fills patient_id_lst and patient_usrid_lst, so the patient list comes after it.
        glbObj.patient_id_lst = List.of("101", "102");
        glbObj.patient_fname_lst = List.of("Asha Rao", "Vikram Nair");
        glbObj.patient_contactno_lst = List.of("9800012345", "9800067890");
        glbObj.patient_email_lst = List.of("asha@example.org", "vikram@example.org");
        glbObj.patient_adhaarno_lst = List.of("4321 8765 1098", "5566 7788 9900");
        glbObj.patient_usrid_lst = List.of("asha.r", "vikram.n");
        glbObj.patient_vistdate_lst = List.of("2026-11-01", "2026-12-08");
        glbObj.patient_routine_lst = List.of("OPD", "Follow-up");
        glbObj.patient_dept_lst = List.of("Cardiology", "Orthopaedics");
        glbObj.patient_peraddress_lst = List.of("12 Lake Road, Pune", "4 Hill Street, Nashik");

        // The tests show that create returns an existing report's path without rewriting it, so
        // without this delete a stale file would be printed.
        reports.delete_create_Patient_Details_Control_Panel_html();
        System.out.println(reports.create_Patient_Details_Control_Panel_html());
        reports.delete_create_Patient_validity_details_html();
        System.out.println(reports.create_Patient_validity_details_html());
        reports.delete_create_Patient_transaction_details_html();
        System.out.println(reports.create_Patient_transaction_details_html());
        reports.delete_create_Patient_paid_and_balance_details_html();
        System.out.println(reports.create_Patient_paid_and_balance_details_html());
        reports.delete_create_Patient_single_transaction_details_html();
        System.out.println(reports.create_Patient_single_transaction_details_html());
        reports.delete_create_Patient_single_Balance_details_html();
        System.out.println(reports.create_Patient_single_Balance_details_html());
        reports.delete_create_Patient_Balance_and_transaction_details_html();
        System.out.println(reports.create_Patient_Balance_and_transaction_details_html());
        reports.delete_create_Patient_Full_Financial_History_html();
        System.out.println(reports.create_Patient_Full_Financial_History_html());
    }
}
