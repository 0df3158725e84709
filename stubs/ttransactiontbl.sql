-- Stand-in for the TrueGuide server's transaction table: a column for each value that
-- TGReceptionTLV's request 48 reads, and the fee record it belongs to.
create table ttransactiontbl (
    patientfeesid bigint not null,
    transdate date not null,
    paid decimal(12, 2) not null,
    transmood varchar(30) not null,
    checkno varchar(30) default '-' not null,
    checkdate varchar(30) default '-' not null,
    ddno varchar(30) default '-' not null,
    dddate varchar(30) default '-' not null,
    bankname varchar(60) default '-' not null,
    chalanno varchar(30) default '-' not null,
    accountno varchar(30) default '-' not null,
    ifsccode varchar(30) default '-' not null,
    remark varchar(200) default '-' not null,
    patientid bigint not null,
    patientusrid varchar(30) not null
);
