/*
 * Stand-in for the TrueGuide client library and the server behind it, written for this project.
 * It runs each request's query on the JDBC database that the system property trueguide.db names
 * and keeps every result column, as text, under its column label.
 */
package trueguidelibrary;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrueGuideLibrary {

    // 0: rows came back, 2: no rows, 101: no database reached, 1: the query failed
    public int error_code = 0;
    private final Map<String, List<String>> columns = new HashMap<>();

    // Sign-in stand-in: every request may go on.
    public boolean check_startup_credentials(int req_type) {
        return true;
    }

    // tlv holds the query, then each parameter value, each as its length in four digits and its text.
    public void performFulloperation(int req_type, int len, String tlv) {
        columns.clear();
        List<String> parts = new ArrayList<>();
        for (int pos = 0; pos < len; ) {
            int n = Integer.parseInt(tlv.substring(pos, pos + 4));
            parts.add(tlv.substring(pos + 4, pos + 4 + n));
            pos += 4 + n;
        }
        String url = System.getProperty("trueguide.db");
        Connection con;
        try {
            if (url == null) {
                throw new SQLException("trueguide.db is not set");
            }
            con = DriverManager.getConnection(url);
        } catch (SQLException ex) {
            error_code = 101;
            return;
        }
        try (con; PreparedStatement st = con.prepareStatement(parts.get(0))) {
            for (int k = 1; k < parts.size(); k++) {
                st.setString(k, parts.get(k));
            }
            ResultSet rs = st.executeQuery();
            ResultSetMetaData md = rs.getMetaData();
            List<List<String>> lists = new ArrayList<>();
            for (int c = 1; c <= md.getColumnCount(); c++) {
                lists.add(new ArrayList<>());
                columns.put(md.getColumnLabel(c), lists.get(c - 1));
            }
            error_code = 2;
            while (rs.next()) {
                error_code = 0;
                for (int c = 1; c <= lists.size(); c++) {
                    lists.get(c - 1).add(rs.getString(c));
                }
            }
        } catch (SQLException ex) {
            error_code = 1;
        }
    }

    public List<String> GetValuesFromTbl(String label) {
        return columns.get(label);
    }
}
