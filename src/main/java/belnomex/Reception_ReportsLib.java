/*
 * Writes patient reports as HTML files in a folder per glbObj.hospid under the working directory.
 * Each report's delete method sets the shared filepath and htmlPath fields and removes the old
 * file; its public create method sets the same paths, gets a UTF-8 writer from a get_writer_stream
 * variant and hands it to a package-private method that fills it from glbObj. A writer is refused
 * while the file exists, so a report is rebuilt only after its delete method runs. Cell values
 * pass through html_escape. Only the full history report fetches data, once per fee record.
 */
package belnomex;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import trueguidelibrary.TrueGuideLibrary;

import trueguidelogindesktop.TrueGuideLogin;

public class Reception_ReportsLib extends JFrame {
   
    /**
     * Shared data holder: the report bodies read their lists and single values from it,
     * set_system_date_and_time writes sysDate and sysTime into it, and the transaction fetch
     * replaces fourteen of its lists.
     */
    public TGReceptionGlobal  glbObj =null;
    /**
     * Builds the outgoing request; setTlv(48) fills it before a fetch, and do_all_network reads
     * the request type and the built string through tlvObj.glbObj rather than through this.glbObj.
     */
    public TGReceptionTLV     tlvObj=null;
    /**
     * Network and table helper: it sends the request, keeps error_code for the caller to read
     * after each send, and returns column values through GetValuesFromTbl.
     */
    public TrueGuideLibrary   log=null;
    public TrueGuideLogin     loginobj=null;
    public String basePath="";
    /**
     * Full path of the report file; each delete and create method sets it and the
     * get_writer_stream methods read it, so they act on whichever report was set up last.
     */
    public String htmlPath="";
    /**
     * Report folder, ending in a backslash so htmlPath is formed by appending the file name; the
     * get_writer_stream methods create it with mkdirs when it is absent.
     */
    public String filepath="";
    public Reception_ReportsLib ReportsObj=null;
    public  boolean PASS = true;
    
     //send request
    public  boolean do_all_network() throws IOException
    {
        // Hands log the request type, the length of the built request string and the string
        // itself; the outcome is left in log.error_code, since this method returns true whenever
        // the send does not throw.
        this.log.performFulloperation(this.tlvObj.glbObj.req_type, this.tlvObj.glbObj.tlvStr.length(), this.tlvObj.glbObj.tlvStr);

        return true;
    }
    
    // check if file exists
    public  boolean checkIfFileExists(String fileName) {
        // A relative name resolves against the working directory, the same base the report paths
        // start from.
        File file = new File(fileName);
        return file.exists();
    }
    
    /**
     * Turns any value into text safe inside an HTML cell. String.valueOf turns null into "null".
     * Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;.
     */
    private static String html_escape(Object value) {
        String text = String.valueOf(value);
        // The builder starts at the input length and grows with each escaped character, so one '&'
        // adds four characters to the output.
        StringBuilder out = new StringBuilder(text.length());
        // Each character is handled once, so text that is already escaped gets escaped again.
        // Example: &lt; becomes &amp;lt;. Callers must pass raw values only.
        for (int k = 0; k < text.length(); k++) {
            char c = text.charAt(k);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&#39;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }
    
    public void set_system_date_and_time()
    {
        // The '#' in the pattern lets one format call produce both parts; neither the date part
        // nor the time part contains '#', so splitting on it yields exactly two elements, the date
        // as yyyy-MM-dd and the time as HH:mm:ss on a 24-hour clock.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd#HH:mm:ss");
        Date date = new Date();
        String today_date=dateFormat.format(date);
        String[] dt=today_date.split("#");
        // Stored in glbObj rather than returned, so the report bodies read the stamp from there
        // after calling this method.
        this.glbObj.sysDate= dt[0];
        this.glbObj.sysTime=dt[1];
    }
    
    public  void delete_create_Patient_Details_Control_Panel_html()  {
        
        // For hospid H1 this gives the folder .\Patients_Details_Control\H1\ and the file
        // .\Patients_Details_Control\H1\Patient_Details_Control.html; the create method builds the
        // same pair so both act on one file.
        this.filepath=".\\Patients_Details_Control\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Details_Control" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            // The result of delete is ignored; if it fails the file stays, and the next create
            // call leaves that file as it is and returns its path.
            file.delete();
        }
    }
    
    public  String create_Patient_Details_Control_Panel_html() {
        
        // Stored in fields because get_writer_stream takes no arguments and reads the paths from
        // there.
        this.filepath=".\\Patients_Details_Control\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Details_Control" + ".html";
        
        // Null here means either the file already exists or it could not be opened; both cases
        // skip writing.
        PrintWriter writer = get_writer_stream();

        if (writer == null) {
            // The path comes back whether the file was just written, already existed or could not
            // be opened, so the return value does not say which happened.
            return htmlPath;
        }

        try {
            // The finally block closes the writer even when building the body throws, for example
            // when one column list is shorter than patient_id_lst; the body prints only after
            // every row is built, so the file is then left empty.
            create_Patient_Details_Control_Panel_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Fills the writer with a ten-column table, one row per entry of patient_id_lst, followed by
     * the date and time stamp and a signature label.
     */
    void create_Patient_Details_Control_Panel_html(PrintWriter writer) {

        // Refreshes glbObj.sysDate and sysTime so the footer shows when this file was built.
        set_system_date_and_time();
        int i;
        String html = "";
        // A null list returns before anything is printed; the caller still closes the writer, so
        // an empty file remains and later create calls return it until the delete method runs.
        if(this.glbObj.patient_id_lst==null)
        {
            return;
        }

        // The size of patient_id_lst fixes the row count, and each of the nine column lists is
        // read at the same index, so each must hold at least that many entries; the id values
        // themselves are not printed. With two ids the rows are numbered 1 and 2.
        for (i = 0; i < this.glbObj.patient_id_lst.size(); i++) {
          
     // Cells must stay in the header's order: counter, name, contact, email, adhaar, user id,
     // visit date, routine, department and address. The counter is an int and needs no escaping.
     html = html
                    + "<TR><TD>&nbsp;&nbsp;"
                    + (i + 1)
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_fname_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_contactno_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_email_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_adhaarno_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_usrid_lst.get(i).toString())
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_vistdate_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_routine_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_dept_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.patient_peraddress_lst.get(i).toString())
                    + "</TD>"
                    + "</TR>";
           
        }

        writer.println("<html><body>");
        // The header has ten cells matching the ten cells of each row, so adding a column means
        // changing both. The date and time go in unescaped because they come from the date
        // formatter just called.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr BGCOLOR=#000000>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Patient Name</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Contact</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp;Email</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Adhaar</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Patient Userid</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Visited Date </FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp;Routine</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Department</FONT></td>"
                + "<td><FONT COLOR=#FEFFFE>&nbsp; Address</FONT></td>"
                                
                + "</tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

   
  
    /**
     * Opens a UTF-8 writer for the current filepath and htmlPath; it returns null rather than
     * overwrite, which is why the delete method must run first to rebuild a report.
     */
    public PrintWriter get_writer_stream() {
        PrintWriter writer = null;

        // The result of mkdirs is ignored; if the folder cannot be made, the PrintWriter
        // constructor below fails with FileNotFoundException and null is returned.
        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        // An existing file is never reopened, so its content is kept even when glbObj now holds
        // different data.
        if (htmlFile.exists()) {

            return null;
        }

        try {
            // This constructor creates the file or truncates it and does not flush on its own, so
            // the text reaches the file when the caller closes the writer.
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            // Both failures are logged at SEVERE and leave writer null, which the create method
            // treats the same as an existing file.
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

/* Patientwise Validity report
   
    */
     public  void delete_create_Patient_validity_details_html()  {
        
        // Same pattern as the other reports, with folder and file both named
        // Patients_validity_Details.
        this.filepath=".\\Patients_validity_Details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patients_validity_Details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }
    
    public  String create_Patient_validity_details_html() {
        
        // Must match the delete method's paths so the file removed there is the one written here.
        this.filepath=".\\Patients_validity_Details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patients_validity_Details" + ".html";
        
        // get_writer_stream1 takes the same steps as get_writer_stream and reads the paths just
        // set.
        PrintWriter writer = get_writer_stream1();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_validity_details_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Prints one card for the current patient from single glbObj values rather than lists, so it
     * has no null check and no loop.
     */
    void create_Patient_validity_details_html(PrintWriter writer) {

        set_system_date_and_time();
        // These two lines write to standard output only; they do not reach the report.
        System.out.println("this.glbObj.ctrl_patient_fname======"+this.glbObj.ctrl_patient_fname);
        System.out.println("this.glbObj.pt_validity_start_period_cur======"+ this.glbObj.pt_validity_start_period_cur);
        writer.println("<html><body>");
        // The card is a 300px one-column table with the hospital name, followed by a nested
        // two-column table of label and value pairs; unlike the list reports, its footer has no
        // signature label.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Card Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 300px;\">"
                + "<tbody >"
                + "<tr>"
                + "<td><FONT>&nbsp;"+ html_escape(this.glbObj.hospname) +"&nbsp;</FONT></td>"
                + "</tr>"
                + "<tr>"
                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 300px;\">" 
                + "<tbody >"
                + "<tr>"
                + "<td><FONT >&nbsp; Patient Name</FONT></td>"
                + "<td><FONT>&nbsp;" + html_escape(this.glbObj.ctrl_patient_fname) + "</FONT></td>"
                + "</tr>"
                
                + "<tr>"
                + "<td><FONT >&nbsp; Patient ID</FONT></td>"
                + "<td><FONT >&nbsp;" + html_escape(this.glbObj.patientid_ctrlpnl) + "</FONT></td>"
                + "</tr>"
                
                + "<tr>"
                + "<td><FONT >&nbsp;Age</FONT></td>"
                + "<td><FONT >&nbsp;" + html_escape(this.glbObj.patient_age_cur) + "</FONT></td>"
               + "</tr>"
                
               + "<tr>"
                + "<td><FONT >&nbsp; Gender</FONT></td>"
                + "<td><FONT >&nbsp;" + html_escape(this.glbObj.patient_gender_cur) + "</FONT></td>"
                + "</tr>"
                
               + "<tr>"
                + "<td><FONT >&nbsp; Address</FONT></td>"
             + "<td><FONT >&nbsp;" + html_escape(this.glbObj.patient_peraddress_cur) + "</FONT></td>"
                + "</tr>"
             
              + "<tr>"
                + "<td><FONT >&nbsp; validity from</FONT></td>"
                + "<td><FONT >&nbsp;" + html_escape(this.glbObj.pt_validity_start_period_cur) + "</FONT></td>"
                + "</tr>"
                
                + "<tr>"
                + "<td><FONT >&nbsp; validity upto</FONT></td>"
                + "<td><FONT >&nbsp;" + html_escape(this.glbObj.pt_validity_end_period_cur) + "</FONT></td>"
                + "</tr>"
     
                + "</tbody>"
                + "</table>"
                + "</tr>"
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;</p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

   
  
    /**
     * Same steps as get_writer_stream on the paths set by the validity methods; null means the
     * file exists or could not be opened.
     */
    public PrintWriter get_writer_stream1() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

     public void delete_create_Patient_transaction_details_html() {

        // Folder and file named Patient_transaction_details under the hospital's id, matching the
        // create method below.
        this.filepath = ".\\Patient_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_transaction_details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_transaction_details_html() {
       
        this.filepath = ".\\Patient_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_transaction_details" + ".html";

        // Like the other variants, this returns null while the file exists, leaving the old report
        // in place.
        PrintWriter writer = get_writer_stream2();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_transaction_details(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Writes a thirteen-column table with one row per payment in trans_mode_lst, then the stamp
     * and signature footer.
     */
    void create_Patient_transaction_details(PrintWriter writer) {

        set_system_date_and_time();
        int i;
        String html = "";
        // Only trans_mode_lst is checked for null; a null return leaves an empty file that stays
        // until the delete method runs.
        if(this.glbObj.trans_mode_lst==null)
        {
            return ;
        }
          
        // trans_mode_lst sets the row count and ten other lists are read at every index; the
        // cheque date list is read only at Cheque rows and the DD date list only at DD rows, so
        // each must reach every index of its mode.
        for (i = 0; i <this.glbObj.trans_mode_lst.size(); i++) {
            // Both dates start as "-", so any mode other than Cheque and DD shows "-" in both date
            // columns, including modes not named below.
            String check_date = "-";
            String dd_date = "-";
            String mode=this.glbObj.trans_mode_lst.get(i).toString();
            // The comparison is exact and case-sensitive. Example: mode "Cheque" at index 0 takes
            // check_date_lst.get(0) and keeps dd_date "-", while "cheque" matches no branch and
            // shows "-" twice.
            if(mode.equals("Cheque"))
            {
                 check_date=this.glbObj.check_date_lst.get(i).toString();
                 dd_date="-";
                
            }
            else if(mode.equals("DD"))
            {
               
                    check_date="-";
                    dd_date=this.glbObj.dd_date_lst.get(i).toString();
                
            }
            else if((mode.equals("Cash"))|| (mode.equals("Fees Consession"))|| (mode.equals("Fees Concession"))||
                    (mode.equals("Bank Deposite")))
            {
                // Both spellings of the concession mode are listed; rows of these modes, like rows
                // of any unlisted mode, show "-" for both dates.
                dd_date="-";
                check_date="-";
                
            }
           
// Thirteen cells in header order; the mode cell is read again from the list rather than from mode,
// giving the same value.
html = html
                    + "<TR><TD>&nbsp;&nbsp;"
                    + (i + 1)
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_date_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.current_paid_amt_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_mode_lst.get(i).toString())
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.check_no_lst.get(i).toString())
                    +"</TD>"
                   
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(check_date)
                    +"</TD>"
                    
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.dd_no_lst.get(i).toString())
                    + "</FONT></TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(dd_date)
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bank_name_lst.get(i).toString())
                    +"</TD>"
                   
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.challan_no_lst.get(i).toString())
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.acc_no_lst.get(i).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.ifsc_code_lst.get(i).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.remark_lst.get(i).toString())
                    +"</TD>"
                    
                    + "</TR>";
                    
        }

      
        writer.println("<html><body>");
        // Header cells match the row cells one for one, so adding a column means changing both the
        // header and the row builder.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Transaction Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr >"
                + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT >&nbsp;Trans Date</FONT></td>"
                + "<td><FONT >&nbsp; Cr Amount</FONT></td>"
                + "<td><FONT  >&nbsp;Payment Mode</FONT></td>"
                + "<td><FONT>&nbsp; Cheque No</FONT></td>"
                + "<td><FONT >&nbsp;Cheque Date</FONT></td>"
                + "<td><FONT >&nbsp; DD No </FONT></td>"
                + "<td><FONT >&nbsp;DD Date</FONT></td>"
                + "<td><FONT >&nbsp; bank name</FONT></td>"
                + "<td><FONT >&nbsp; Challan No</FONT></td>"
                + "<td><FONT>&nbsp; Bank Acc No</FONT></td>"
                + "<td><FONT >&nbsp; IFSC Code</FONT></td>"
                + "<td><FONT >&nbsp; Remark</FONT></td>"
                
                + "</tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Same steps as get_writer_stream for the transaction report's paths.
     */
    public PrintWriter get_writer_stream2() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

     public void delete_create_Patient_paid_and_balance_details_html() {

        // Folder and file named Patient_paid_and_balance_details; the create method must build the
        // same pair.
        this.filepath = ".\\Patient_paid_and_balance_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_paid_and_balance_details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_paid_and_balance_details_html() {

        this.filepath = ".\\Patient_paid_and_balance_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_paid_and_balance_details" + ".html";

        // Null when the file exists or cannot be opened; either way the path below is returned
        // unchanged.
        PrintWriter writer = get_writer_stream3();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_paid_and_balance_details_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * One row per bill: date, total, paid and balance, each read from its own list at the same
     * index.
     */
    void create_Patient_paid_and_balance_details_html(PrintWriter writer) {

        set_system_date_and_time();
        int i;
        String html = "";
        // Checks build_date_lst only; a null list returns with nothing printed, so the file is
        // left empty.
        if(this.glbObj.build_date_lst==null)
        {
            return ;
        }
          
        // build_date_lst sets the row count, so total_amt_lst, paid_amt_lst and balance_amt_lst
        // must each be at least as long. The amounts are printed as stored; nothing here adds or
        // subtracts them.
        for (i = 0; i <this.glbObj.build_date_lst.size(); i++) {
          
html = html
                    + "<TR><TD>&nbsp;&nbsp;"
                    + (i + 1)
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.build_date_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.total_amt_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.paid_amt_lst.get(i).toString())
                    
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.balance_amt_lst.get(i).toString())
                   
                    +"</TD>"
                    
                    + "</TR>";
                    
        }

      
        writer.println("<html><body>");
        // Five header cells match the counter plus the four value cells of each row.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Balance Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr >"
                + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT>&nbsp;Date</FONT></td>"
                + "<td><FONT >&nbsp; Total Amount</FONT></td>"
                + "<td><FONT >&nbsp;Paid Amount</FONT></td>"
                + "<td><FONT>&nbsp; Balance Amount</FONT></td>"
                
                + "</tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Same steps as get_writer_stream for the paid and balance report's paths.
     */
    public PrintWriter get_writer_stream3() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

    public void delete_create_Patient_single_transaction_details_html() {

        // Folder and file named Patient_single_transaction_details; both methods build the same
        // pair.
        this.filepath = ".\\Patient_single_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_single_transaction_details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_single_transaction_details_html() {

        this.filepath = ".\\Patient_single_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_single_transaction_details" + ".html";

        // Returns null while an older file exists, so without a prior delete the old
        // single-transaction report is returned.
        PrintWriter writer = get_writer_stream4();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_single_transaction_details(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Writes one transaction from the _cur values in glbObj with the same thirteen columns as the
     * list report.
     */
    void create_Patient_single_transaction_details(PrintWriter writer) {

        set_system_date_and_time();
        String html = "";
       
          
       
            // trans_mode_cur must not be null, since equals is called on it.
            String mode=this.glbObj.trans_mode_cur;
            // Unlike the list report, the dates are cleared in glbObj itself, so the cleared
            // values stay there after this report. For a mode outside these branches neither date
            // is cleared, and both stored dates are printed as they are.
            if(mode.equals("Cheque"))
            {
                 // A Cheque transaction keeps its cheque date and has its DD date overwritten with
                 // "-"; a DD transaction does the reverse.
                 this.glbObj.dd_date_cur="-";
                
            }
            else if(mode.equals("DD"))
            {
               
                   this.glbObj.check_date_cur="-";
                  
                
            }
            else if((mode.equals("Cash"))|| (mode.equals("Fees Consession"))|| (mode.equals("Fees Concession"))||
                    (mode.equals("Bank Deposite")))
            {
                // The listed cash-type modes clear both dates; a mode not named in any branch
                // keeps both stored dates.
                this.glbObj.dd_date_cur="-";
                this.glbObj.check_date_cur="-";
                
            }
           
// The counter is fixed at 1 since the table holds a single row; every value cell is escaped.
html = html
                    + "<TR><TD>"
                    + 1
                    + "</TD>"
                    + "<TD>"
                    + html_escape(this.glbObj.transdate_cur)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.current_paid_amt_cur)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_mode_cur)
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.check_no_cur)
                    +"</TD>"
                   
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(this.glbObj.check_date_cur)
                    +"</TD>"
                    
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.dd_no_cur)
                    + "</FONT></TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(this.glbObj.dd_date_cur)
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bank_name_cur)
                    +"</TD>"
                   
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.challan_no_cur)
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.acc_no_cur)
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.ifsc_code_cur)
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.remark_cur)
                    +"</TD>"
                    
                    + "</TR>";
                  
      
        writer.println("<html><body>");
        // Header cells match the thirteen cells of the single row; the title is the only
        // difference from the list report's header.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Single Transaction Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr >"
                + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT >&nbsp;Trans Date</FONT></td>"
                + "<td><FONT >&nbsp; Cr Amount</FONT></td>"
                + "<td><FONT >&nbsp;Payment Mode</FONT></td>"
                + "<td><FONT  >&nbsp; Cheque No</FONT></td>"
                + "<td><FONT >&nbsp;Cheque Date</FONT></td>"
                + "<td><FONT >&nbsp; DD No </FONT></td>"
                + "<td><FONT >&nbsp;DD Date</FONT></td>"
                + "<td><FONT >&nbsp; bank name</FONT></td>"
                + "<td><FONT  >&nbsp; Challan No</FONT></td>"
                + "<td><FONT>&nbsp; Bank Acc No</FONT></td>"
                + "<td><FONT >&nbsp; IFSC Code</FONT></td>"
                + "<td><FONT >&nbsp; Remark</FONT></td>"
                
                + "</tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Same steps as get_writer_stream for the single-transaction paths.
     */
    public PrintWriter get_writer_stream4() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

     public void delete_create_Patient_single_Balance_details_html() {

        // Folder and file named Patient_single_Balance_details; the create method builds the same
        // pair.
        this.filepath = ".\\Patient_single_Balance_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_single_Balance_details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_single_Balance_details_html() {

        this.filepath = ".\\Patient_single_Balance_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_single_Balance_details" + ".html";

        // Null while the file exists, so the bill shown is the one written before unless the
        // delete method ran.
        PrintWriter writer = get_writer_stream5();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_single_Balance_details_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Prints one bill from the single values build_date, total_amt, paid_amt and bal_amt, with no
     * null check or loop.
     */
    void create_Patient_single_Balance_details_html(PrintWriter writer) {

        set_system_date_and_time();
        String html = "";
             
// Counter fixed at 1; each amount is escaped and printed as stored.
html = html
                    + "<TR><TD>"
                    + 1
                    + "</TD>"
                    + "<TD>"
                    + html_escape(this.glbObj.build_date)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.total_amt)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.paid_amt)
                    
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bal_amt)
                   
                    +"</TD>"
                    
                    + "</TR>";
                    
      
        writer.println("<html><body>");
        // Five header cells matching the five row cells.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Single Balance Details</FONT></u></span></p>"

                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr >"
                + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT >&nbsp;Date</FONT></td>"
                + "<td><FONT >&nbsp; Total Amount</FONT></td>"
                + "<td><FONT >&nbsp;Paid Amount</FONT></td>"
                + "<td><FONT  >&nbsp; Balance Amount</FONT></td>"
                
                + "</tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Same steps as get_writer_stream for the single-balance paths.
     */
    public PrintWriter get_writer_stream5() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

    public void delete_create_Patient_Balance_and_transaction_details_html() {

        // Folder and file named Patient_Balance_and_transaction_details; the create method builds
        // the same pair.
        this.filepath = ".\\Patient_Balance_and_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Balance_and_transaction_details" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_Balance_and_transaction_details_html() {

        this.filepath = ".\\Patient_Balance_and_transaction_details\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Balance_and_transaction_details" + ".html";

        // Null while the file exists or when it cannot be opened; both leave the file as it is.
        PrintWriter writer = get_writer_stream6();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_Balance_and_transaction_details_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * Combines the single-bill row of the single balance report with the transaction table of the
     * list report, printing both under one title.
     */
    void create_Patient_Balance_and_transaction_details_html(PrintWriter writer) {

        set_system_date_and_time();
        int i;
        String html = "";
        String html_trans = "";
             
// The bill row is built from single values before the transaction check, so it needs no list.
html = html
                    + "<TR><TD>"
                    + 1
                    + "</TD>"
                    + "<TD>"
                    + html_escape(this.glbObj.build_date)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.total_amt)
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.paid_amt)
                    
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bal_amt)
                   
                    +"</TD>"
                    
                    + "</TR>";
             
        // A null transaction list returns before anything is printed, so the bill row built above
        // is dropped and the file stays empty.
        if(this.glbObj.trans_mode_lst==null)
        {
            return ;
        }
        // Goes to standard output only.
        System.out.println("this.glbObj.trans_mode_lst=="+this.glbObj.trans_mode_lst);
        // Same row rules as the transaction report: trans_mode_lst sets the count, the other lists
        // are read at the same index, and only Cheque and DD rows show a date.
        for (i = 0; i <this.glbObj.trans_mode_lst.size(); i++) {
            String check_date = "-";
            String dd_date = "-";
            // Exact, case-sensitive match; an unlisted mode prints "-" for both dates.
            String mode=this.glbObj.trans_mode_lst.get(i).toString();
            if(mode.equals("Cheque"))
            {
                 check_date=this.glbObj.check_date_lst.get(i).toString();
                 dd_date="-";
                
            }
            else if(mode.equals("DD"))
            {
               
                    check_date="-";
                    dd_date=this.glbObj.dd_date_lst.get(i).toString();
                
            }
            else if((mode.equals("Cash"))|| (mode.equals("Fees Consession"))|| (mode.equals("Fees Concession"))||
                    (mode.equals("Bank Deposite")))
            {
                dd_date="-";
                check_date="-";
                
            }
           
// Rows go into html_trans so they print under the second header, apart from the bill row held in
// html.
html_trans = html_trans
                    + "<TR><TD>&nbsp;&nbsp;"
                    + (i + 1)
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_date_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.current_paid_amt_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_mode_lst.get(i).toString())
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.check_no_lst.get(i).toString())
                    +"</TD>"
                   
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(check_date)
                    +"</TD>"
                    
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.dd_no_lst.get(i).toString())
                    + "</FONT></TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    +html_escape(dd_date)
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bank_name_lst.get(i).toString())
                    +"</TD>"
                   
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.challan_no_lst.get(i).toString())
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.acc_no_lst.get(i).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.ifsc_code_lst.get(i).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.remark_lst.get(i).toString())
                    +"</TD>"
                    
                    + "</TR>";
                    
        }

      
        writer.println("<html><body>");
        // Prints the bill table first, then the transaction table; each header must match its own
        // row builder's cells.
        writer.println("<p>&nbsp;</p><p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Balance And Transaction Details</FONT></u></span></p>"

               
                + "<p><FONT COLOR=#DE0011>Patient Balance Summery</FONT></p>"
                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr><td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
               
                                + "<td><FONT >&nbsp;Date</FONT></td>"
                + "<td><FONT>&nbsp; Total Amount</FONT></td>"
                + "<td><FONT>&nbsp;Paid Amount</FONT></td>"
                + "<td><FONT >&nbsp; Balance Amount</FONT></td></tr>"
                + html
                + "</tbody>"
                + "</table>"
                + "<p><FONT COLOR=#DE0011>Patient Transaction Summery</FONT></p>"
              
                + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">"
                + "<tbody >"
                + "<tr>"
                + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>"
                + "<td><FONT >&nbsp;Trans Date</FONT></td>"
                + "<td><FONT >&nbsp; Cr Amount</FONT></td>"
                + "<td><FONT >&nbsp;Payment Mode</FONT></td>"
                + "<td><FONT >&nbsp; Cheque No</FONT></td>"
                + "<td><FONT >&nbsp;Cheque Date</FONT></td>"
                + "<td><FONT>&nbsp; DD No </FONT></td>"
                + "<td><FONT >&nbsp;DD Date</FONT></td>"
                + "<td><FONT>&nbsp; bank name</FONT></td>"
                + "<td><FONT >&nbsp; Challan No</FONT></td>"
                + "<td><FONT >&nbsp; Bank Acc No</FONT></td>"
                + "<td><FONT >&nbsp; IFSC Code</FONT></td>"
                + "<td><FONT >&nbsp; Remark</FONT></td>"
                
                + "</tr>"
                + html_trans
                + "</tbody>"
                + "</table>"
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Same steps as get_writer_stream for the combined report's paths.
     */
    public PrintWriter get_writer_stream6() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }

    public void delete_create_Patient_Full_Financial_History_html() {

        // Folder and file named Patient_Full_Financial_History; the create method builds the same
        // pair.
        this.filepath = ".\\Patient_Full_Financial_History\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Full_Financial_History" + ".html";

        File file = new File(htmlPath);
        // deleting the file
        if (file.exists()) {
            file.delete();
        }
    }

    public String create_Patient_Full_Financial_History_html() {

        this.filepath = ".\\Patient_Full_Financial_History\\" + this.glbObj.hospid + "\\";
        this.htmlPath = this.filepath + "Patient_Full_Financial_History" + ".html";

        // Returns null while an old history file exists, and then the body is skipped, so no
        // fetches run.
        PrintWriter writer = get_writer_stream7();

        if (writer == null) {
            return htmlPath;
        }

        try {
            create_Patient_Full_Financial_History_html(writer);
        } finally {
            writer.close();
        }
        return htmlPath;
    }

    /**
     * For each fee record, writes its bill table and then fetches and writes that record's
     * transactions, making one network request per record; everything is held in html and printed
     * only after the last record.
     */
    void create_Patient_Full_Financial_History_html(PrintWriter writer) {

        set_system_date_and_time();
        int i, j;
        String html = "";
         
       // Clearing the code first means any nonzero value checked below was set during this report,
       // not by earlier work.
       log.error_code=0;
        
        // These two lines write to standard output only.
        System.out.println("this.glbObj.patient_fees_id_lst=="+this.glbObj.patient_fees_id_lst);
        System.out.println("this.glbObj.patient_fees_id=="+this.glbObj.patient_fees_id);
        // The title goes into html rather than straight to the writer, so an early return below
        // leaves the file empty rather than half written.
        html = html
        +"<p align=\"middle\"><strong><span style=\"font-size:20px;\"><u><FONT COLOR=#DE0011>&nbsp;Patients Balance And Transaction History</FONT></u></span></p>";
         
        // build_date_lst must not be null; patient_fees_id_lst, total_amt_lst, paid_amt_lst and
        // balance_amt_lst are read at the same index and must be at least as long. With three
        // bills the loop makes three fetches and builds three pairs of tables.
        for (i = 0; i <this.glbObj.build_date_lst.size(); i++) {
          
         html = html + "<br>";
         html = html + "<p><FONT COLOR=#DE0011>Balance Information</FONT></p>";
        // Each record gets its own bill table with its own header, so the counter column shows the
        // record's position, 1 for the first and so on.
        html = html + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">";
        html = html + "<tbody >";
        html = html + "<tr >";
        html = html + "<td><FONT >&nbsp; Sr.No&nbsp;</FONT></td>";
        html = html + "<td><FONT >&nbsp;Date</FONT></td>";
        html = html + "<td><FONT >&nbsp; Total Amount</FONT></td>";
        html = html + "<td><FONT >&nbsp;Paid Amount</FONT></td>";
        html = html + "<td><FONT >&nbsp; Balance Amount</FONT></td>";
                    
        html = html + "</tr>";     
            
              // selects the fee record whose transactions are fetched below
              this.glbObj.patient_fees_id = this.glbObj.patient_fees_id_lst.get(i).toString();
              
                
            // The record's own bill row, read at index i from the four bill lists.
            html = html+ "<TR><TD>&nbsp;&nbsp;"
                    + (i + 1)
                    + "</TD>"
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.build_date_lst.get(i).toString())
                    + "</FONT></TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.total_amt_lst.get(i).toString())
                    + "</TD>"
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.paid_amt_lst.get(i).toString())
                    
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.balance_amt_lst.get(i).toString())
                   
                    +"</TD>"
                    
                    + "</TR>";
             html = html + "</tbody>";
             html = html + "</table>";
             html = html + "</br>";
            
   boolean fetched = false;
   try {
            
            // Replaces glbObj's transaction lists with this record's rows when it returns true; an
            // IOException is logged and leaves fetched false.
            fetched = get_transaction_details_frm_ttransactiontbl();
        } catch (IOException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        // A refused credentials check or a send that threw fetched nothing for this fee record,
        // with no error code, so the lists still hold an earlier record's transactions.
        if (!fetched && log.error_code == 0) {
            // Returning here leaves nothing printed, and the caller then closes an empty file; the
            // same holds for the other returns below.
            JOptionPane.showMessageDialog(null, "Something Went wrong");
            return;
        }
        // error code 2: no transactions for this fee record
        if (log.error_code == 2) {
            // An empty trans_mode_lst makes the loop below run zero times, giving a header-only
            // table, and resetting the code lets the checks below pass and the next record start
            // from zero. The other lists still hold earlier rows, but nothing reads them while
            // trans_mode_lst is empty.
            this.glbObj.trans_mode_lst = new ArrayList<>();
            log.error_code=0;

        }
      
        // Code 101 shows a connection message and stops the whole report, not just this record.
        if (log.error_code == 101) {
            JOptionPane.showMessageDialog(null, "No Internet Connection");
            return;
        }

        // Any other nonzero code stops the report with a general message.
        if (log.error_code != 0) {
            JOptionPane.showMessageDialog(null, "Something Went wrong");
            return;
        }
                    
          System.out.println("this.glbObj.trans_mode_lst=="+this.glbObj.trans_mode_lst);          
          
            // This table has no counter column, unlike the bill table and the other transaction
            // reports: twelve header cells for twelve row cells.
            html = html + "<p><FONT COLOR=#DE0011>Transaction Information</FONT></p>";
            html = html + "<table border=\"1\" cellpadding=\"1\" cellspacing=\"1\" style=\"width: 1200px;\">";
            html = html + "<tbody >";
            html = html + "<tr >";
            html = html + "<td><FONT >&nbsp;Trans Date</FONT></td>";
            html = html + "<td><FONT >&nbsp; Cr Amount</FONT></td>";
            html = html + "<td><FONT >&nbsp;Payment Mode</FONT></td>";
            html = html + "<td><FONT >&nbsp; Cheque No</FONT></td>";
            html = html + "<td><FONT >&nbsp;Cheque Date</FONT></td>";
            html = html + "<td><FONT >&nbsp; DD No </FONT></td>";
            html = html + "<td><FONT >&nbsp;DD Date</FONT></td>";
            html = html + "<td><FONT  >&nbsp; bank name</FONT></td>";
            html = html + "<td><FONT >&nbsp; Challan No</FONT></td>";
            html = html + "<td><FONT >&nbsp; Bank Acc No</FONT></td>";
            html = html + "<td><FONT >&nbsp; IFSC Code</FONT></td>";
            html = html + "<td><FONT >&nbsp; Remark</FONT></td>";
            html = html + "</tr>";
            
       // Same mode rules as the transaction report, read at index j from the lists just fetched
       // for this record.
       for (j = 0; j <this.glbObj.trans_mode_lst.size(); j++) {
            String check_date = "-";
            String dd_date = "-";
            String mode=this.glbObj.trans_mode_lst.get(j).toString();
            if(mode.equals("Cheque"))
            {
                 // Here the dates are escaped when assigned and added to the row without a further
                 // call, so wrapping them again at the row would escape them twice; "-" is
                 // unchanged either way.
                 check_date=html_escape(this.glbObj.check_date_lst.get(j).toString());
                 dd_date="-";
                
            }
            else if(mode.equals("DD"))
            {
               
                    check_date="-";
                    dd_date=html_escape(this.glbObj.dd_date_lst.get(j).toString());
                
            }
            else if((mode.equals("Cash"))|| (mode.equals("Fees Consession"))|| (mode.equals("Fees Concession"))||
                    (mode.equals("Bank Deposite")))
            {
                dd_date="-";
                check_date="-";
                
            }
           
// check_date and dd_date go in as they are, already escaped; every other cell is escaped here.
html = html
+ "<TR>"
                    
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_date_lst.get(j).toString())
                    + "</FONT></TD>"
             
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.current_paid_amt_lst.get(j).toString())
                    + "</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.trans_mode_lst.get(j).toString())
                    +"</TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.check_no_lst.get(j).toString())
                    +"</TD>"
                   
                    + "<TD>&nbsp;&nbsp;"
                    +check_date
                    +"</TD>"
                    
                    + "<TD><FONT COLOR=#000000>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.dd_no_lst.get(j).toString())
                    + "</FONT></TD>"
                    
                    + "<TD>&nbsp;&nbsp;"
                    +dd_date
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.bank_name_lst.get(j).toString())
                    +"</TD>"
                   
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.challan_no_lst.get(j).toString())
                    +"</TD>"
                    
                     +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.acc_no_lst.get(j).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.ifsc_code_lst.get(j).toString())
                    +"</TD>"
                    
                    +"<TD>&nbsp;&nbsp;"
                    + html_escape(this.glbObj.remark_lst.get(j).toString())
                    +"</TD>"
                    
                    + "</TR>";
        }   
          
       // Closes this record's transaction table before the loop moves on to the next record.
       html = html + "</tbody>";
       html = html + "</table>";
          
        }     
       
      
        // Nothing reaches the writer until every record has been fetched, so a failure on any
        // record leaves the file empty.
        writer.println("<html><body>");
        // The collected title and tables are printed in one call, followed by the date and time
        // stamp and the signature label.
        writer.println("<p>&nbsp;</p>"+html
                
              
                + "  <p>&nbsp;</p>"
                + "<p>Date :&nbsp; &nbsp; "
                + this.glbObj.sysDate
                + "&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp;&nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;Signature : </p>"
                + "<p>Time :&nbsp; &nbsp; "
                + this.glbObj.sysTime
                + "&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp;&nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; &nbsp; </p>");
        writer.println("</body></html>");
    }

    /**
     * Steps run in this order: build the request in tlvObj, check credentials for glbObj.req_type,
     * then send. Returns false without touching any list when the credentials check fails or
     * error_code is nonzero. The full history loop reads both this result and log.error_code.
     */
    public boolean get_transaction_details_frm_ttransactiontbl() throws IOException {
        boolean fetched = false;

        this.tlvObj.setTlv(48);

        if (!this.log.check_startup_credentials(this.glbObj.req_type)) {

            return false;
        }

        // The boolean from do_all_network is not used; success is judged by log.error_code alone.
        this.do_all_network();

        // Any nonzero code, such as the 2 and 101 the history report handles, leaves all fourteen
        // lists as they were.
        if (this.log.error_code != 0) {
            fetched = false;

        } else {
            // The fourteen lists are replaced together from one response and the report loops
            // index them together; each key names the ttransactiontbl column the values are read
            // from.
            this.glbObj.trans_date_lst = this.log.GetValuesFromTbl("ttransactiontbl.1_transdate");
            this.glbObj.current_paid_amt_lst = this.log.GetValuesFromTbl("ttransactiontbl.2_paid");
            this.glbObj.trans_mode_lst = this.log.GetValuesFromTbl("ttransactiontbl.3_transmood");
            this.glbObj.check_no_lst = this.log.GetValuesFromTbl("ttransactiontbl.4_checkno");
            this.glbObj.check_date_lst = this.log.GetValuesFromTbl("ttransactiontbl.5_checkdate");
            this.glbObj.dd_no_lst = this.log.GetValuesFromTbl("ttransactiontbl.6_ddno");
            this.glbObj.dd_date_lst = this.log.GetValuesFromTbl("ttransactiontbl.7_dddate");
            this.glbObj.bank_name_lst = this.log.GetValuesFromTbl("ttransactiontbl.8_bankname");
            this.glbObj.challan_no_lst = this.log.GetValuesFromTbl("ttransactiontbl.9_chalanno");
            this.glbObj.acc_no_lst = this.log.GetValuesFromTbl("ttransactiontbl.9a_accountno");
            this.glbObj.ifsc_code_lst = this.log.GetValuesFromTbl("ttransactiontbl.9b_ifsccode");
            this.glbObj.remark_lst = this.log.GetValuesFromTbl("ttransactiontbl.9c_remark");
            // patient_id_lst and patient_usrid_lst are shared with the patient details report,
            // which sizes its rows by patient_id_lst, so a fetch here changes what that report
            // reads.
            this.glbObj.patient_id_lst = this.log.GetValuesFromTbl("ttransactiontbl.9d_patientid");
           
            this.glbObj.patient_usrid_lst = this.log.GetValuesFromTbl("ttransactiontbl.9e_patientusrid");
   
            // Set only after every list has been replaced.
            fetched = true;
        }
        return fetched;
    }

    
    
    
    /**
     * Same steps as get_writer_stream for the full history paths; when it returns null the history
     * body does not run.
     */
    public PrintWriter get_writer_stream7() {
        PrintWriter writer = null;

        File file = new File(filepath);
        if (!file.exists()) {
            file.mkdirs();

        }

        File htmlFile = new File(htmlPath);
        if (htmlFile.exists()) {

            return null;
        }

        try {
            writer = new PrintWriter(htmlPath, "utf-8");
        } catch (FileNotFoundException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedEncodingException ex) {
            Logger.getLogger(Reception_ReportsLib.class.getName()).log(Level.SEVERE, null, ex);
        }
        return writer;
    }
}
