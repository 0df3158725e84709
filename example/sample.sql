-- The example's transactions: a cheque, a DD and a cash payment for fee record 1, and a cash
-- payment for fee record 2.
insert into ttransactiontbl (patientfeesid, transdate, paid, transmood, checkno, checkdate, bankname, ifsccode, patientid, patientusrid)
    values (1, '2026-11-02', 3000, 'Cheque', '451207', '2026-11-01', 'State Bank', 'SBIN0001234', 101, 'asha.r');
insert into ttransactiontbl (patientfeesid, transdate, paid, transmood, ddno, dddate, bankname, patientid, patientusrid)
    values (1, '2026-11-20', 2000, 'DD', 'DD-7781', '2026-11-18', 'Canara Bank', 101, 'asha.r');
insert into ttransactiontbl (patientfeesid, transdate, paid, transmood, remark, patientid, patientusrid)
    values (1, '2026-12-05', 1000, 'Cash', 'paid at desk', 101, 'asha.r');
insert into ttransactiontbl (patientfeesid, transdate, paid, transmood, chalanno, patientid, patientusrid)
    values (2, '2026-12-10', 500, 'Cash', 'CH-19', 102, 'vikram.n');
