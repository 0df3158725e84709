/*
 * Tests Reception_ReportsLib against an in-memory H2 database that the trueguide.db property
 * names, rebuilding the report objects and emptying ttransactiontbl before each test. Helpers fill
 * the shared global's parallel lists with fixed data, cut to the requested count with subList.
 * rows() parses a written report back into cell text, so a test can compare whole tables. Each
 * test deletes a report before creating it, because create keeps an existing file. The full
 * history report and the fetch read rows added with insert(); the other reports read glbObj only.
 */
package belnomex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import trueguidelibrary.TrueGuideLibrary;

/** Runs in target/ (surefire's working directory), where the reports are written. */
class Reception_ReportsLibTest {

    /**
     * The connection is static and shared by every test. DB_CLOSE_DELAY=-1 keeps the in-memory
     * database alive, so the library's own connections to the same URL see the rows inserted here.
     */
    static Connection db;
    TGReceptionGlobal glbObj;
    Reception_ReportsLib reports;

    @BeforeAll
    static void database() throws Exception {
        // Set before any test runs, because TrueGuideLibrary reads this property on each request
        // to open its connection.
        System.setProperty("trueguide.db", "jdbc:h2:mem:tests;DB_CLOSE_DELAY=-1");
        db = DriverManager.getConnection(System.getProperty("trueguide.db"));
        // The path is relative to target/, the working directory, so the table script is read from
        // one level up.
        db.createStatement().execute("runscript from '../stubs/ttransactiontbl.sql'");
    }

    @BeforeEach
    void join() throws Exception {
        // Rows persist in the shared database between tests, so each test starts from an empty
        // table.
        db.createStatement().execute("delete from ttransactiontbl");
        glbObj = new TGReceptionGlobal();
        TGReceptionTLV tlvObj = new TGReceptionTLV();
        tlvObj.glbObj = glbObj;
        // Fresh objects per test keep fields that one test sets from leaking into the next.
        reports = new Reception_ReportsLib();
        reports.glbObj = glbObj;
        reports.tlvObj = tlvObj;
        reports.log = new TrueGuideLibrary();
        glbObj.hospid = "T1";
    }

    /** Inserts a row with every column of ttransactiontbl, in the table's order. */
    static void insert(Object... row) throws Exception {
        // Builds one placeholder per value, so 15 values give 15 marks; the values must match the
        // table's column count and order. An empty row makes repeat get -1 and throw
        // IllegalArgumentException.
        PreparedStatement st = db.prepareStatement("insert into ttransactiontbl values (?" + ", ?".repeat(row.length - 1) + ")");
        for (int k = 0; k < row.length; k++) {
            // JDBC parameters are 1-based, hence k + 1.
            st.setObject(k + 1, row[k]);
        }
        st.executeUpdate();
    }

    static void insert(int feeId, String date, String paid, String mode, String checkDate, String ddDate, String remark)
            throws Exception {
        // Fills all 15 columns. Check number, DD number, bank, challan, account and IFSC are "-",
        // patient id is 7 and the user id is "u7".
        insert(feeId, date, paid, mode, "-", checkDate, "-", ddDate, "-", "-", "-", "-", remark, 7, "u7");
    }

    static String read(String path) throws Exception {
        return Files.readString(Path.of(path));
    }

    /** The data rows (upper-case TR) of a report, each as its cells' text. */
    static List<List<String>> rows(String path) throws Exception {
        List<List<String>> rows = new ArrayList<>();
        // Each piece after an upper-case <TR> marker holds one row. The text before the first
        // marker is also scanned, and it is dropped below when it has no upper-case <TD> cells.
        for (String tr : read(path).split("<TR>")) {
            Matcher td = Pattern.compile("<TD>(.*?)</TD>").matcher(tr);
            List<String> cells = new ArrayList<>();
            while (td.find()) {
                // The lazy match stops at each cell's own </TD>. Nested tags and &nbsp; are
                // removed and the text trimmed, so "<FONT>&nbsp;101</FONT>" gives "101".
                cells.add(td.group(1).replaceAll("<[^>]*>|&nbsp;", "").trim());
            }
            if (!cells.isEmpty()) {
                rows.add(cells);
            }
        }
        return rows;
    }

    void transactions(String... modes) {
        int n = modes.length;
        glbObj.trans_mode_lst = List.of(modes);
        // subList keeps every list as long as modes; more than three modes throw
        // IndexOutOfBoundsException.
        glbObj.trans_date_lst = List.of("2026-11-02", "2026-11-20", "2026-12-05").subList(0, n);
        glbObj.current_paid_amt_lst = List.of("3000", "2000", "1000").subList(0, n);
        glbObj.check_no_lst = List.of("451207", "-", "-").subList(0, n);
        // Check dates C-i and DD dates D-i differ, so a test can tell which date a report printed
        // for each mode.
        glbObj.check_date_lst = List.of("C-1", "C-2", "C-3").subList(0, n);
        glbObj.dd_no_lst = List.of("-", "DD-7781", "-").subList(0, n);
        glbObj.dd_date_lst = List.of("D-1", "D-2", "D-3").subList(0, n);
        glbObj.bank_name_lst = List.of("State Bank", "Canara Bank", "-").subList(0, n);
        glbObj.challan_no_lst = List.of("-", "-", "CH-19").subList(0, n);
        glbObj.acc_no_lst = List.of("-", "-", "-").subList(0, n);
        glbObj.ifsc_code_lst = List.of("SBIN0001234", "-", "-").subList(0, n);
        glbObj.remark_lst = List.of("first", "second", "third").subList(0, n);
    }

    void feeRecords(String... ids) {
        glbObj.patient_fees_id_lst = List.of(ids);
        // More than two ids make subList throw.
        glbObj.build_date_lst = List.of("2026-11-01", "2026-12-08").subList(0, ids.length);
        glbObj.total_amt_lst = List.of("10000", "2500").subList(0, ids.length);
        glbObj.paid_amt_lst = List.of("6000", "500").subList(0, ids.length);
        glbObj.balance_amt_lst = List.of("4000", "2000").subList(0, ids.length);
    }

    void balance() {
        glbObj.build_date = "2026-11-01";
        glbObj.total_amt = "10000";
        glbObj.paid_amt = "6000";
        glbObj.bal_amt = "4000";
    }

    /**
     * The first name is a parameter so the escaping test can put markup into the first row.
     */
    void patients(String firstName) {
        glbObj.patient_id_lst = List.of("101", "102");
        glbObj.patient_fname_lst = List.of(firstName, "Vikram Nair");
        glbObj.patient_contactno_lst = List.of("9800012345", "9800067890");
        glbObj.patient_email_lst = List.of("asha@example.org", "vikram@example.org");
        glbObj.patient_adhaarno_lst = List.of("4321", "5566");
        glbObj.patient_usrid_lst = List.of("asha.r", "vikram.n");
        glbObj.patient_vistdate_lst = List.of("2026-11-01", "2026-12-08");
        glbObj.patient_routine_lst = List.of("OPD", "Follow-up");
        glbObj.patient_dept_lst = List.of("Cardiology", "Orthopaedics");
        glbObj.patient_peraddress_lst = List.of("Pune", "Nashik");
    }

    @Test
    void patientList() throws Exception {
        patients("Asha Rao");
        reports.delete_create_Patient_Details_Control_Panel_html();
        // The first cell is a running number from 1, not the patient id "101".
        assertEquals(List.of(
                List.of("1", "Asha Rao", "9800012345", "asha@example.org", "4321", "asha.r", "2026-11-01", "OPD", "Cardiology", "Pune"),
                List.of("2", "Vikram Nair", "9800067890", "vikram@example.org", "5566", "vikram.n", "2026-12-08", "Follow-up", "Orthopaedics", "Nashik")),
                rows(reports.create_Patient_Details_Control_Panel_html()));
    }

    @Test
    void validityCard() throws Exception {
        glbObj.hospname = "City Care Hospital";
        glbObj.ctrl_patient_fname = "Asha Rao";
        glbObj.patientid_ctrlpnl = "101";
        glbObj.patient_age_cur = "34";
        glbObj.patient_gender_cur = "Female";
        glbObj.patient_peraddress_cur = "Pune";
        glbObj.pt_validity_start_period_cur = "2026-11-01";
        glbObj.pt_validity_end_period_cur = "2027-10-31";
        reports.delete_create_Patient_validity_details_html();
        String html = read(reports.create_Patient_validity_details_html());
        // Each needle includes its label cell and exact markup, such as the space in "<FONT >", so
        // a value under the wrong label fails.
        for (String value : Arrays.asList("City Care Hospital", "Patient Name</FONT></td><td><FONT>&nbsp;Asha Rao",
                "Patient ID</FONT></td><td><FONT >&nbsp;101", "Age</FONT></td><td><FONT >&nbsp;34", "&nbsp;Female",
                "&nbsp;Pune", "validity from</FONT></td><td><FONT >&nbsp;2026-11-01",
                "validity upto</FONT></td><td><FONT >&nbsp;2027-10-31")) {
            assertTrue(html.contains(value), value);
        }
    }

    @Test
    void transactionList() throws Exception {
        transactions("Cheque");
        reports.delete_create_Patient_transaction_details_html();
        // With mode Cheque, the check date C-1 fills column 5 while the DD-date column shows "-".
        assertEquals(List.of(List.of("1", "2026-11-02", "3000", "Cheque", "451207", "C-1", "-", "-", "State Bank", "-", "-", "SBIN0001234", "first")),
                rows(reports.create_Patient_transaction_details_html()));
    }

    @Test
    void paidAndBalanceList() throws Exception {
        feeRecords("1", "2");
        reports.delete_create_Patient_paid_and_balance_details_html();
        assertEquals(List.of(List.of("1", "2026-11-01", "10000", "6000", "4000"), List.of("2", "2026-12-08", "2500", "500", "2000")),
                rows(reports.create_Patient_paid_and_balance_details_html()));
    }

    @Test
    void singleTransaction() throws Exception {
        glbObj.transdate_cur = "2026-11-02";
        glbObj.current_paid_amt_cur = "3000";
        glbObj.trans_mode_cur = "Cheque";
        glbObj.check_no_cur = "451207";
        glbObj.check_date_cur = "C-1";
        glbObj.dd_no_cur = "-";
        glbObj.dd_date_cur = "D-1";
        glbObj.bank_name_cur = "State Bank";
        glbObj.challan_no_cur = "-";
        glbObj.acc_no_cur = "-";
        glbObj.ifsc_code_cur = "SBIN0001234";
        glbObj.remark_cur = "first";
        reports.delete_create_Patient_single_transaction_details_html();
        assertEquals(List.of(List.of("1", "2026-11-02", "3000", "Cheque", "451207", "C-1", "-", "-", "State Bank", "-", "-", "SBIN0001234", "first")),
                rows(reports.create_Patient_single_transaction_details_html()));
    }

    @Test
    void singleBalance() throws Exception {
        balance();
        reports.delete_create_Patient_single_Balance_details_html();
        assertEquals(List.of(List.of("1", "2026-11-01", "10000", "6000", "4000")),
                rows(reports.create_Patient_single_Balance_details_html()));
    }

    @Test
    void balanceAndTransactions() throws Exception {
        balance();
        transactions("Cheque");
        reports.delete_create_Patient_Balance_and_transaction_details_html();
        assertEquals(List.of(List.of("1", "2026-11-01", "10000", "6000", "4000"),
                List.of("1", "2026-11-02", "3000", "Cheque", "451207", "C-1", "-", "-", "State Bank", "-", "-", "SBIN0001234", "first")),
                rows(reports.create_Patient_Balance_and_transaction_details_html()));
    }

    @Test
    void fullFinancialHistory() throws Exception {
        // Fee record 1 has two transactions and record 2 has one. The expected rows put each fee
        // summary before its own transactions. Transaction rows have no running number, and paid
        // amounts come back from the database with two decimals, "3000" as "3000.00".
        insert(1, "2026-11-02", "3000", "Cheque", "2026-11-01", "-", "first");
        insert(1, "2026-12-05", "1000", "Cash", "-", "-", "second");
        insert(2, "2026-12-10", "500", "Cash", "-", "-", "third");
        feeRecords("1", "2");
        reports.delete_create_Patient_Full_Financial_History_html();
        assertEquals(List.of(List.of("1", "2026-11-01", "10000", "6000", "4000"),
                List.of("2026-11-02", "3000.00", "Cheque", "-", "2026-11-01", "-", "-", "-", "-", "-", "-", "first"),
                List.of("2026-12-05", "1000.00", "Cash", "-", "-", "-", "-", "-", "-", "-", "-", "second"),
                List.of("2", "2026-12-08", "2500", "500", "2000"),
                List.of("2026-12-10", "500.00", "Cash", "-", "-", "-", "-", "-", "-", "-", "-", "third")),
                rows(reports.create_Patient_Full_Financial_History_html()));
    }

    @Test
    void fetchTransactions() throws Exception {
        // The 14 values after the fee id must land, in order, in the 14 lists as one-element text
        // lists. The second row belongs to fee record 2 and must not be fetched.
        Object[] row = {1, "2026-11-20", "2000.00", "DD", "c-no", "c-date", "dd-no", "dd-date", "bank", "challan", "acc", "ifsc", "remark", "7", "u7"};
        insert(row);
        insert(2, "2026-12-10", "500", "Cash", "-", "-", "other record");
        glbObj.patient_fees_id = "1";
        assertTrue(reports.get_transaction_details_frm_ttransactiontbl());
        // skip(1) drops the fee id, which the query filters on but does not select.
        assertEquals(Arrays.stream(row).skip(1).map(value -> List.of(value.toString())).toList(),
                List.of(glbObj.trans_date_lst, glbObj.current_paid_amt_lst, glbObj.trans_mode_lst, glbObj.check_no_lst,
                        glbObj.check_date_lst, glbObj.dd_no_lst, glbObj.dd_date_lst, glbObj.bank_name_lst, glbObj.challan_no_lst,
                        glbObj.acc_no_lst, glbObj.ifsc_code_lst, glbObj.remark_lst, glbObj.patient_id_lst, glbObj.patient_usrid_lst));
    }

    @Test
    void reportExists() throws Exception {
        balance();
        reports.delete_create_Patient_single_Balance_details_html();
        String path = reports.create_Patient_single_Balance_details_html();
        assertTrue(reports.checkIfFileExists(path));
        reports.delete_create_Patient_single_Balance_details_html();
        assertFalse(reports.checkIfFileExists(path));
    }

    @Test
    void paymentModeChoosesTheDateShown() throws Exception {
        // Three transactions, one per mode. The same checks run on the transaction list and on
        // rows 1 to 3 of the balance-and-transaction report, whose row 0 is the balance row.
        transactions("Cheque", "DD", "Cash");
        balance();
        reports.delete_create_Patient_transaction_details_html();
        reports.delete_create_Patient_Balance_and_transaction_details_html();
        for (List<List<String>> rows : List.of(rows(reports.create_Patient_transaction_details_html()),
                rows(reports.create_Patient_Balance_and_transaction_details_html()).subList(1, 4))) {
            // Column 5 is the check date and column 7 the DD date. Cheque shows C-1, DD shows D-2,
            // and Cash shows neither.
            assertEquals(List.of("C-1", "-"), List.of(rows.get(0).get(5), rows.get(0).get(7)));
            assertEquals(List.of("-", "D-2"), List.of(rows.get(1).get(5), rows.get(1).get(7)));
            assertEquals(List.of("-", "-"), List.of(rows.get(2).get(5), rows.get(2).get(7)));
        }

        insert(1, "2026-11-02", "3000", "Cheque", "C-1", "D-1", "-");
        insert(1, "2026-11-20", "2000", "DD", "C-2", "D-2", "-");
        insert(1, "2026-12-05", "1000", "Cash", "C-3", "D-3", "-");
        feeRecords("1");
        reports.delete_create_Patient_Full_Financial_History_html();
        List<List<String>> history = rows(reports.create_Patient_Full_Financial_History_html());
        // Row 0 here is the fee summary, and transaction rows lack the running number, so the two
        // dates sit at indices 4 and 6.
        assertEquals(List.of("C-1", "-"), List.of(history.get(1).get(4), history.get(1).get(6)));
        assertEquals(List.of("-", "D-2"), List.of(history.get(2).get(4), history.get(2).get(6)));
        assertEquals(List.of("-", "-"), List.of(history.get(3).get(4), history.get(3).get(6)));

        // Only the mode changes to DD, which must show D-1 and hide C-1 in the single-transaction
        // report.
        glbObj.trans_mode_cur = "DD";
        glbObj.check_date_cur = "C-1";
        glbObj.dd_date_cur = "D-1";
        reports.delete_create_Patient_single_transaction_details_html();
        List<String> single = rows(reports.create_Patient_single_transaction_details_html()).get(0);
        assertEquals(List.of("-", "D-1"), List.of(single.get(5), single.get(7)));
    }

    @Test
    void createKeepsAnExistingReportUntilDeleted() throws Exception {
        balance();
        reports.delete_create_Patient_single_Balance_details_html();
        String path = reports.create_Patient_single_Balance_details_html();
        // After total_amt changes, create returns the same path and the file still says 10000
        // until the report is deleted.
        glbObj.total_amt = "12000";
        assertEquals(path, reports.create_Patient_single_Balance_details_html());
        assertEquals("10000", rows(path).get(0).get(2));
        reports.delete_create_Patient_single_Balance_details_html();
        assertEquals("12000", rows(reports.create_Patient_single_Balance_details_html()).get(0).get(2));
    }

    @Test
    void nullRowListLeavesAnEmptyFile() throws Exception {
        balance();
        reports.delete_create_Patient_Details_Control_Panel_html();
        reports.delete_create_Patient_transaction_details_html();
        reports.delete_create_Patient_paid_and_balance_details_html();
        reports.delete_create_Patient_Balance_and_transaction_details_html();
        // No list is set, and each list-based report is expected to write an empty file. The
        // balance-and-transaction report is empty too, although balance() set the single record.
        assertEquals("", read(reports.create_Patient_Details_Control_Panel_html()));
        assertEquals("", read(reports.create_Patient_transaction_details_html()));
        assertEquals("", read(reports.create_Patient_paid_and_balance_details_html()));
        assertEquals("", read(reports.create_Patient_Balance_and_transaction_details_html()));
    }

    @Test
    void feeRecordWithoutTransactionsKeepsItsTables() throws Exception {
        insert(2, "2026-12-10", "500", "Cash", "-", "-", "third");
        // Id "9" has no rows, yet its summary row stays. "Transaction Information" must appear
        // twice, once per record. The split limit of -1 keeps a trailing empty piece, so the piece
        // count minus one equals the occurrences.
        feeRecords("9", "2");
        reports.delete_create_Patient_Full_Financial_History_html();
        String path = reports.create_Patient_Full_Financial_History_html();
        assertEquals(List.of(List.of("1", "2026-11-01", "10000", "6000", "4000"),
                List.of("2", "2026-12-08", "2500", "500", "2000"),
                List.of("2026-12-10", "500.00", "Cash", "-", "-", "-", "-", "-", "-", "-", "-", "third")),
                rows(path));
        assertEquals(2, read(path).split("Transaction Information", -1).length - 1);
    }

    /** Closes the first message dialog that shows and hands back its message. */
    static CompletableFuture<Object> closeDialog() {
        // Polls on a pool thread until a showing dialog appears, and never ends if none does, so
        // callers bound the wait with get(timeout). The cast expects component 0 to be a
        // JOptionPane.
        return CompletableFuture.supplyAsync(() -> {
            while (true) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog dialog && dialog.isShowing()) {
                        dialog.dispose();
                        return ((JOptionPane) dialog.getContentPane().getComponent(0)).getMessage();
                    }
                }
                Thread.onSpinWait();
            }
        });
    }

    @Test
    void refusedCredentialsDropTheHistory() throws Exception {
        insert(1, "2026-11-02", "3000", "Cheque", "2026-11-01", "-", "first");
        feeRecords("1", "2");
        // Credentials pass only on the first call (++calls == 1), so later requests are refused.
        // The test expects an empty file and the message "Something Went wrong".
        reports.log = new TrueGuideLibrary() {
            int calls;

            @Override
            public boolean check_startup_credentials(int req_type) {
                return ++calls == 1;
            }
        };
        reports.delete_create_Patient_Full_Financial_History_html();
        // Started before create, so it is already polling when create shows its dialog.
        CompletableFuture<Object> message = closeDialog();
        String path = reports.create_Patient_Full_Financial_History_html();
        assertEquals("", read(path));
        assertEquals("Something Went wrong", message.get(10, TimeUnit.SECONDS));
    }

    @Test
    void valuesAreHtmlEscaped() throws Exception {
        // The characters < > " & ' must come out as &lt; &gt; &quot; &amp; &#39;.
        patients("<b>\"Tom\" & 'Jerry'</b>");
        reports.delete_create_Patient_Details_Control_Panel_html();
        assertTrue(read(reports.create_Patient_Details_Control_Panel_html())
                .contains("&lt;b&gt;&quot;Tom&quot; &amp; &#39;Jerry&#39;&lt;/b&gt;"));

        // Markup in the check-date column also checks escaping of the values the history report
        // fetches.
        insert(1, "2026-11-02", "3000", "Cheque", "<1 & 2>", "-", "-");
        feeRecords("1");
        reports.delete_create_Patient_Full_Financial_History_html();
        assertTrue(read(reports.create_Patient_Full_Financial_History_html()).contains("&lt;1 &amp; 2&gt;"));
    }

    @Test
    void fetchBindsTheFeeIdAsAParameter() throws Exception {
        insert(1, "2026-11-02", "3000", "Cash", "-", "-", "-");
        // The fee id is bound as a parameter, so "1 or 1=1" is compared as text and matches no
        // row. The fetch must then return false and leave trans_mode_lst null.
        glbObj.patient_fees_id = "1 or 1=1";
        assertFalse(reports.get_transaction_details_frm_ttransactiontbl());
        assertNull(glbObj.trans_mode_lst);
    }
}
