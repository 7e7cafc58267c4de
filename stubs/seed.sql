-- Seed data for the stand-in (stubs/server.py) that plays the shop's P2P relay, the store server behind it
-- and the shop's local web service, used to run the app here. Loaded by stubs/start after schema.sql,
-- so every start resets the database to these rows. Dates follow the day it is loaded (the lists show
-- the current month / today).

-- admin may do everything; kasir is refused in level
INSERT INTO operator (kode, password, nama) VALUES
  ('admin', 'admin123', 'Administrator'),
  ('kasir', 'kasir123', 'Kasir Toko');

INSERT INTO toko (kode, nama, alamat, telp) VALUES
  ('TOKO_SEJAHTERA', 'Toko Sejahtera', 'Jl. Merdeka 10, Bandung', '022-7654321');

INSERT INTO level VALUES
  ('admin', 'TRUE','TRUE','TRUE', 'TRUE','TRUE','TRUE', 'TRUE', 'TRUE','TRUE','TRUE', 'TRUE','TRUE','TRUE', 'TRUE','TRUE','TRUE'),
  ('kasir', 'FALSE','FALSE','FALSE', 'FALSE','FALSE','FALSE', 'FALSE', 'FALSE','FALSE','FALSE', 'FALSE','FALSE','FALSE', 'FALSE','FALSE','FALSE');

INSERT INTO barang (kode, kode_barcode, nama, kategori, ket, hpp, satuan, satuan2, satuan3, isi, isi2, isi3,
  harga_toko, harga_toko2, harga_toko3, harga_partai, harga_partai2, harga_partai3,
  harga_cabang, harga_cabang2, harga_cabang3, toko, gudang, nolprice, aktif) VALUES
  ('BRG001', '8991001000011', 'Beras Pandan 5kg', 'SEMBAKO', 'beras premium', 60000, 'KARUNG', NULL, NULL, 1, 0, 0,
   68000, 0, 0, 66000, 0, 0, 65000, 0, 0, 20, 50, 'False', 'True'),
  ('BRG002', '8991001000028', 'Gula Pasir 1kg', 'SEMBAKO', NULL, 12500, 'PCS', 'DUS', NULL, 1, 12, 0,
   14500, 170000, 0, 14000, 165000, 0, 13800, 162000, 0, 48, 120, 'False', 'True'),
  ('BRG003', '8991001000035', 'Minyak Goreng 2L', 'SEMBAKO', NULL, 30000, 'BOTOL', 'DUS', NULL, 1, 6, 0,
   34000, 200000, 0, 33000, 195000, 0, 32500, 192000, 0, 30, 60, 'False', 'True'),
  ('BRG004', NULL, 'Teh Celup Kotak', 'MINUMAN', NULL, 5000, 'KOTAK', 'DUS', 'BAL', 1, 24, 48,
   6500, 150000, 290000, 6200, 145000, 280000, 6000, 140000, 275000, 0, 40, 'False', 'True'),
  ('BRG005', NULL, 'Kantong Plastik', 'LAIN', 'harga bebas', 100, 'LEMBAR', NULL, NULL, 1, 0, 0,
   0, 0, 0, 0, 0, 0, 0, 0, 0, 500, 0, 'True', 'True');

INSERT INTO pelanggan (kode, nama, alamat, telp, pekerjaan, nonpwp, email, saldo_piutang) VALUES
  ('PLG001', 'Budi Santoso', 'Jl. Kenanga 5', '081234567890', 'Pedagang', '01.234.567.8-901.000', 'budi@example.com', 0),
  ('PLG002', 'Siti Aminah', 'Jl. Melati 12', '085612345678', 'Guru', NULL, NULL, 136000),
  ('PLG003', 'Warung Bu Tini', 'Pasar Baru Blok C2', '022-7001122', 'Warung', NULL, NULL, 0);

INSERT INTO supplier (kode, nama, alamat, telp) VALUES
  ('SUP001', 'CV Sumber Pangan', 'Jl. Industri 3', '022-5001234'),
  ('SUP002', 'PT Minyak Nusantara', 'Jl. Raya Cimahi 88', '022-6005678');

INSERT INTO kas (kode, nama, saldo) VALUES
  ('KAS01', 'Kas Toko', 1500000),
  ('BANK01', 'Rekening Bank', 10000000),
  ('KASKIRIM', 'Kas Pengiriman', 500000);

INSERT INTO biaya (kode, nama) VALUES
  ('LISTRIK', 'Listrik dan Air'),
  ('GAJI', 'Gaji Karyawan'),
  ('TRANSPORT', 'Transport'),
  ('LAIN', 'Lain-lain');

-- PJ0000000001: paid cash today (stock already taken off); PJ0000000002: credit, shipped;
-- PJ0000000003: open invoice of today, payment not set yet
INSERT INTO penjualan (kode, tanggal, keterangan, operator, jenis, jt, spg, sales, lunas, piutang, visa, pelanggan,
  nama_pelanggan, alamat_pelanggan, po, jumlah, kode_kas, biayakirim, jasakirim, status, status_pengiriman) VALUES
  ('PJ0000000001', CURDATE(), 'TRANSAKSI BY ANDROID(SUKSES)', 'admin', 'PENJUALAN TOKO', 0, 'seed', 'seed', 'True', 0,
   'UANG PAS', 'PLG001', 'Budi Santoso', 'Jl. Kenanga 5', 'False', 97000, 'KAS01', 0, NULL, NULL, NULL),
  ('PJ0000000002', DATE_FORMAT(CURDATE(), '%Y-%m-01'), 'TRANSAKSI BY ANDROID(SUKSES)', 'admin', 'PENJUALAN TOKO', 14, 'seed', 'seed',
   'False', 136000, 'KREDIT', 'PLG002', 'Siti Aminah', 'Jl. Melati 12', 'False', 136000, NULL, 15000, 'JNE REGULER', 'JNE0001',
   DATE_FORMAT(CURDATE(), '%Y-%m-01')),
  ('PJ0000000003', CURDATE(), 'ANDROID', 'admin', 'PENJUALAN TOKO', -100, 'seed', NULL, 'False', 0,
   NULL, NULL, NULL, NULL, 'False', 68000, NULL, 0, NULL, NULL, NULL);

INSERT INTO itempenjualan (kode, kode_barang, nama_barang, qty, satuan, harga, hpp, subtotal, nourut, satuanbeli, isi, posting) VALUES
  ('PJ0000000001', 'BRG001', 'Beras Pandan 5kg', 1, 'KARUNG', 68000, 60000, 68000, 1, 'KECIL', 1, '1'),
  ('PJ0000000001', 'BRG002', 'Gula Pasir 1kg', 2, 'PCS', 14500, 12500, 29000, 2, 'KECIL', 1, '1'),
  ('PJ0000000002', 'BRG003', 'Minyak Goreng 2L', 4, 'BOTOL', 34000, 30000, 136000, 1, 'KECIL', 1, '1'),
  ('PJ0000000003', 'BRG001', 'Beras Pandan 5kg', 1, 'KARUNG', 68000, 60000, 68000, 1, 'KECIL', 1, '0');

INSERT INTO pengeluaran (kode, kd_biaya, tanggal, keterangan, jumlah, kode_kas, operator) VALUES
  ('BY0000000001', 'LISTRIK', DATE_FORMAT(CURDATE(), '%Y-%m-01'), 'Bayar listrik bulan ini', 250000, 'KAS01', 'admin'),
  ('BY0000000002', 'TRANSPORT', CURDATE(), 'Bensin antar barang', 50000, 'KAS01', 'admin');

INSERT INTO mutasikas (kode, tanggal, debet, kredit, keterangan, rupiah, operator) VALUES
  ('MK0000000001', DATE_FORMAT(CURDATE(), '%Y-%m-01'), 'KAS01', 'BANK01', 'Ambil uang modal dari bank', 1000000, 'admin');

-- an open stock correction of the shop's stock (not saved into barang yet)
INSERT INTO koreksi (kode, tanggal, lokasistok, jumlah, operator, imei_hp, posting) VALUES
  ('KR0000000001', CURDATE(), 'toko', -12500, 'admin', 'seed', '0');
INSERT INTO itemkoreksi (kode, kodebarang, namabarang, satuan, stok_lalu, stok_kini, hpp) VALUES
  ('KR0000000001', 'BRG002', 'Gula Pasir 1kg', 'PCS', 48, 47, 12500);
